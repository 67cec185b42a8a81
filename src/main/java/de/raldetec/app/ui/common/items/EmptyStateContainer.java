/*
 * Holds the settings of an empty-state view: icon id, content text, button label, view holder
 * class and button listener. Setters return this so calls can chain. EmptyStateDataSourceItem
 * takes the container as its payload and reads the view holder class from it.
 */
package de.raldetec.app.ui.common.items;

import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.common.viewholder.EmptyStateViewholder;

public class EmptyStateContainer {

    private int iconId;
    private CharSequence contentText;
    private CharSequence btnLabel;
    /**
     * Defaults to EmptyStateViewholder; EmptyStateDataSourceItem reads it only in its constructor,
     * so changing it afterwards does not change that item's view holder.
     */
    private Class<? extends BaseViewHolder> clazz = EmptyStateViewholder.class;

    /**
     * Null until setButtonClickListener is called.
     */
    private OnButtonClickListener buttonClickListener;

    public interface OnButtonClickListener {
        void onButtonClicked();
    }

    public int getIconId() {
        return iconId;
    }

    public EmptyStateContainer setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public EmptyStateContainer setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public CharSequence getBtnLabel() {
        return btnLabel;
    }

    public EmptyStateContainer setBtnLabel(CharSequence btnLabel) {
        this.btnLabel = btnLabel;
        return this;
    }

    public Class<? extends BaseViewHolder> getClazz() {
        return clazz;
    }

    public EmptyStateContainer setClazz(Class<? extends BaseViewHolder> clazz) {
        this.clazz = clazz;
        return this;
    }

    public EmptyStateContainer setButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
        return this;
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }
}
