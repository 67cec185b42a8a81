/*
 * Supplies the three intro pages to a ViewPager, using each page's position as its key.
 * instantiateItem inflates the layout for Page.values()[position], tags the view with the boxed
 * position and returns that same Integer. isViewFromObject and destroyItem then find the page's
 * view by comparing child tags with that key.
 */
package de.raldetec.app.ui.payment.registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;

import de.raldetec.app.R;
import de.raldetec.app.ui.overview.PagerIndicatorView;
import de.raldetec.util.CoreUtils;

public class PaymentIntroPagerAdapter extends PagerAdapter {
    /**
     * Declaration order sets page order: position 0 maps to PAGE_1 and position 2 to PAGE_3.
     */
    private enum Page {
        PAGE_1(R.layout.view_payment_intro_page_1),
        PAGE_2(R.layout.view_payment_intro_page_2),
        PAGE_3(R.layout.view_payment_intro_page_3);

        @LayoutRes
        private final int layoutId;

        Page(final int layoutId) {
            this.layoutId = layoutId;
        }
    }

    private final Context context;

    public PaymentIntroPagerAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Page.values().length;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        for (int i = 0; i < container.getChildCount(); i++) {
            final Object tag = container.getChildAt(i).getTag();
            if (tag != null && tag.equals(object)) {
                container.removeViewAt(i);
            }
        }
    }

    /**
     * Instantiate view for content.
     * <p>
     * The view needs to have a tag set on it as well so {@link #isViewFromObject(View, Object)} is working.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // position must lie between 0 and getCount() - 1, otherwise the array lookup throws.
        final Page page = Page.values()[position];
        // Inflated without attaching, so the explicit addView below is the one place the page
        // enters the container.
        final ViewGroup layout = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(page.layoutId, container, false);
        layout.setTag(position);

        if (page == Page.PAGE_3) {
            final TextView phoneNumber = (TextView) layout.findViewById(R.id.page_3_phone_number);
            // The text is read at click time, so whatever number the layout shows is what is
            // passed to startCall.
            phoneNumber.setOnClickListener(v -> CoreUtils.startCall(context, phoneNumber.getText().toString()));
        }

        container.addView(layout);
        return position;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Views of type PagerIndicatorView are never matched, whatever their tag.
        return !(view instanceof PagerIndicatorView) && view.getTag().equals(object);
    }
}
