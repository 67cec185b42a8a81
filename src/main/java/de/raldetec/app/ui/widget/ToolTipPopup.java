/*
 * Shows a short text in a popup next to an anchor view, with an arrow pointing at it. The class
 * extends PopupWindow but displays through its own tipWindow, taking the outer window's width for
 * sizing. setTextGravity only works after showToolTip, since that call creates the text view.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.raldetec.app.R;

public class ToolTipPopup extends PopupWindow {

  private final Context context;
  private final PopupWindow tipWindow;
  private TextView textView;

    public ToolTipPopup(Context context) {
        tipWindow = new PopupWindow(context);
        this.context = context;
    }

    public void showToolTip(View anchor, String text) {
        int sideSpace = context.getResources()
                .getDimensionPixelOffset(R.dimen.two_grid_unit);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toolTipView = inflater.inflate(R.layout.tooltip_info, null, false);
      textView = toolTipView.findViewById(R.id.tool_tip_text_view);
      textView.setText(text);

        ImageView arrowUp = toolTipView.findViewById(R.id.arrow_up);
        ImageView arrowDown = toolTipView.findViewById(R.id.arrow_down);

        int[] location = new int[2];
        int yOffset = 0;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        anchor.getLocationOnScreen(location);
        // If the anchor's top lies below half the screen height, the tip goes above it. With tip
        // height 150 and anchor height 50, yOffset becomes -200, lifting the tip from below the
        // anchor to above it.
        if(location[1] > metrics.heightPixels / 2){
            arrowDown.setVisibility(View.VISIBLE);
            // Height spec 0 is UNSPECIFIED, so the tip is measured at its natural height for the
            // given width.
            toolTipView.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), 0);
        yOffset = (toolTipView.getMeasuredHeight() + anchor.getHeight()) * -1;
        } else {
            arrowUp.setVisibility(View.VISIBLE);
        }

        tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(getWidth());
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        // A transparent window background leaves only the inflated layout, arrow included,
        // visible.
        tipWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipWindow.setContentView(toolTipView);
        tipWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // sideSpace is the horizontal offset; yOffset stays 0 for anchors in the upper half.
        tipWindow.showAsDropDown(anchor, sideSpace, yOffset, Gravity.END | Gravity.BOTTOM);
    }

  /**
   * Sets the alignment of the tool tip text.
   * @param gravity to apply to the tool tip text
   */
    public void setTextGravity(int gravity){
      textView.setGravity(gravity);
    }
}
