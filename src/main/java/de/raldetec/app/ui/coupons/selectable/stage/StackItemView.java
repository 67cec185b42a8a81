/*
 * Contract for a stackable item view: it saves a position and a pointer position that it returns
 * as PointF, holds a BaseDataSourceItem, and returns T from setElevation so calls can be chained.
 */
package de.raldetec.app.ui.coupons.selectable.stage;

import android.graphics.PointF;
import android.view.View;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;

public interface StackItemView<T extends View> {

    void savePosition(Float positionX, Float positionY);

    void saveCursorPosition(Float cursorPositionX, Float cursorPositionY);

    PointF getSavedPosition();

    PointF getSavedPointerPosition();

    BaseDataSourceItem getBaseDataSourceItem();

    void setBaseSourceItem(BaseDataSourceItem baseDataSourceItem);

    void setup();

    T setElevation(Elevation elevation);

    void hideValidity(boolean hide);

    enum Elevation {
        NONE,
        TOP,
        BOTTOM
    }
}
