/*
 * Custom view that shows one service entry as a text label with an optional icon, inflated from a
 * layout resource.
 */
package de.raldetec.app.ui.shops.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import de.raldetec.app.R;

public class ServiceView extends FrameLayout {


  public ServiceView(Context context) {
    super(context);
    // Inflating with this view as the root attaches the layout's children, so setService can find
    // the text and icon views by id.
    LayoutInflater.from(context)
      .inflate(R.layout.view_service, this);
  }


  public void setService(String text, @DrawableRes int icon) {
    TextView textView = ((TextView) findViewById(R.id.text));
    ImageView iconView = ((ImageView) findViewById(R.id.icon));

    textView.setText(text);

    // Zero is not a valid resource id, so it means no icon. INVISIBLE keeps the icon's space in
    // the layout.
    if (icon != 0) {
      iconView.setImageResource(icon);
    } else {
      iconView.setVisibility(INVISIBLE);
    }
  }
}
