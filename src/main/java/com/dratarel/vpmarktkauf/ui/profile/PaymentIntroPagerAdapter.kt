/*
 * Supplies the four pages of the payment introduction pager, one per Page constant in declaration
 * order. Each page's key object is its position Int, which is also stored as the page view's tag.
 * isViewFromObject and destroyItem find a page by comparing that tag with the key. The first three
 * pages share one layout and differ only in their texts, while the last page's button opens the
 * shop finder filtered to payment.
 */
package com.dratarel.vpmarktkauf.ui.profile

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import com.dratarel.vpmarktkauf.R
import de.raldetec.app.ui.overview.PagerIndicatorView
import de.raldetec.app.util.UriGenerator

/**
 * The context is only used by the last page's button; when it is null the button starts no
 * activity.
 */
internal class PaymentIntroPagerAdapter(private val context: Context?) : PagerAdapter() {

    override fun getCount(): Int {
        return Page.values().size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The page to remove is the child whose tag equals the key from instantiateItem; == calls
        // equals, so the boxed position Ints compare by value.
        val childCount = container.childCount

        for (i in 0 until childCount) //Finding the child view to remove
        {
            if (container.getChildAt(i) != null) {
                val childAt = container.getChildAt(i)

                val tag = childAt.tag
                if (tag != null && tag == `object`) {
                    container.removeViewAt(i)
                }
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // position is used as the enum index, so it must lie between 0 and getCount() - 1.
        val page = Page.values()[position]
        val rootView = LayoutInflater.from(container.context).inflate(page.layoutId, container, false) as ViewGroup
        // The tag ties this view to the position returned below, because the adapter's key is the
        // position and not the view.
        rootView.tag = position

        when (page) {
            Page.PAGE_1 -> {
                rootView.findViewById<TextView>(R.id.page1_title).setText(R.string.PaymentRegistration_Info_Title)
                rootView.findViewById<TextView>(R.id.page1_content).setText(R.string.UserProfile_Accounts_PaymentTeaser_Page1_Description)
            }
            Page.PAGE_2 -> {
                rootView.findViewById<TextView>(R.id.page1_title).setText(R.string.UserProfile_Accounts_PaymentTeaser_Page2_Title)
                rootView.findViewById<TextView>(R.id.page1_content).setText(R.string.UserProfile_Accounts_PaymentTeaser_Page2_Description)
            }
            Page.PAGE_3 -> {
                rootView.findViewById<TextView>(R.id.page1_title).setText(R.string.UserProfile_Accounts_PaymentTeaser_Page3_Title)
                rootView.findViewById<TextView>(R.id.page1_content).setText(R.string.UserProfile_Accounts_PaymentTeaser_Page3_Description)
            }
            Page.PAGE_4 -> {
                rootView.findViewById<TextView>(R.id.page4_title).setText(R.string.UserProfile_Accounts_PaymentTeaser_Page4_Title)

                rootView.findViewById<TextView>(R.id.page4_button).setText(R.string.Button_OpenShopFinder)
                rootView.findViewById<TextView>(R.id.page4_button).setOnClickListener {
                    // Example: the sub-shops scheme URI gets filter=payment appended, and the
                    // ACTION_VIEW intent is handled by whatever activity accepts that URI.
                    val uri = UriGenerator.getUriBuilder(context, R.string.scheme_sub_shops).appendQueryParameter("filter", "payment").build()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context?.startActivity(intent)
                }
            }
        }

        container.addView(rootView)

        return position
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // The pager's indicator view is never a page, so it is rejected before any tag comparison.
        if (view is PagerIndicatorView) {
            return false
        }

        val tag = view.tag
        return tag != null && tag == o
    }

    enum class Page(@field:LayoutRes
                    val layoutId: Int) {
        PAGE_1(R.layout.view_payment_intro_page_1),
        PAGE_2(R.layout.view_payment_intro_page_1),
        PAGE_3(R.layout.view_payment_intro_page_1),
        PAGE_4(R.layout.view_payment_intro_page_4)
    }
}
