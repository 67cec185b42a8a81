/*
 * Turns a FormattedReceipt from the receipt service into a ReceiptDetail. convert first rewrites
 * the receipt's XML header through preprocessXmlString, then reads it with a DOM parser to collect
 * coupon texts, the summed coupon amounts and the receipt date. It builds the detail with the
 * amount to pay reduced by those coupons, then appends line items and coupon tenders to the lists
 * that init creates empty. Parser failures are logged rather than thrown, so whatever was read
 * before the failure is still used.
 */
package de.raldetec.sdk

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.dratarel.wsmodule.models.mobilereceiptservice.TenderType
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt
import de.raldetec.util.LogUtil
import java.io.ByteArrayInputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.SAXException

/**
 * items and discounts are declared in the body, so the generated equals, hashCode, toString and
 * copy ignore them, and copy() starts with empty lists.
 */
data class ReceiptDetail(
        val shopName: String,
        val shopAddress: Address,
        val sum: ReceiptSum,
        val savedAmountSum: ReceiptSum,
        val toPay: ReceiptSum,
        val currency: String,
        val transactionId: Int,
        val isPayedWithApp: Boolean,
        val date: Date) {

    val items: MutableList<ReceiptArticle>
    val discounts: MutableList<ReceiptSum>

    companion object {

        @JvmStatic
        fun convert(receipt: FormattedReceipt): ReceiptDetail {
            // Integer.valueOf throws NumberFormatException for a non-numeric zip code, and this
            // line is outside the try block.
            val store = Address(receipt.shopStreet, Integer.valueOf(receipt.shopZipCode), receipt.shopCity)
            // A missing cancel transaction id becomes 0.
            val transactionId = receipt.receiptCancelTransactionId ?: 0
            val itemsList = receipt.lineItems
            var xml = receipt.header

            xml = preprocessXmlString(xml)

            val tenderList = mutableListOf<String>()
            var discount: BigDecimal = BigDecimal.ZERO
            var date: Date? = null

            try {
                val parser = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                val inputSource = ByteArrayInputStream(xml.toByteArray(charset("UTF-8")))
                val doc = parser.parse(inputSource)

                // Only the direct children of the document's first node are inspected; deeper date
                // or tenderCoupons elements are not seen.
                val root = doc.childNodes.item(0)

                for (datetag in 0 until root.childNodes.length) {
                    val tag1 = root.childNodes.item(datetag)
                    val value = tag1.childNodes

                    if (TextUtils.equals("date", tag1.nodeName) || TextUtils.equals("tenderCoupons", tag1.nodeName)) {
                        if (TextUtils.equals("tenderCoupons", tag1.nodeName)) {
                            // Each text child is appended in document order, and each amount child
                            // is trimmed and added to the total, so amounts "1.50" and " 0.50"
                            // give a discount of 2.00.
                            for (j in 0 until value.length) {
                                val tag2 = value.item(j)

                                if (TextUtils.equals("text", tag2.nodeName)) {
                                    tenderList.add(tag2.firstChild.nodeValue)
                                }
                                if (TextUtils.equals("amount", tag2.nodeName)) {
                                    discount = discount.add(BigDecimal(tag2.firstChild.nodeValue.trim()))
                                }
                            }
                        } else if (TextUtils.equals("date", tag1.nodeName)) {
                            // Only the first child node is parsed, with a year-month-day
                            // hour:minute:second pattern.
                            if (value.length != 0) {
                                try {
                                    val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN)
                                    date = f.parse(value.item(0).nodeValue)
                                } catch (e: ParseException) {
                                    // date stays unset
                                }

                            }
                        }
                    }
                }
            } catch (ex: SAXException) {
                // A failure here can leave tenderList and discount partly filled; both are still
                // used below.
                LogUtil.logException(ReceiptDetail::class.java, ex)
            } catch (ex: IOException) {
                LogUtil.logException(ReceiptDetail::class.java, ex)
            } catch (ex: ParserConfigurationException) {
                LogUtil.logException(ReceiptDetail::class.java, ex)
            }

            //if no date present in receipt use current
            if (date == null) {
                date = Date()
            }

            // Calls the secondary constructor with plain amounts, so toPay is the receipt sum
            // minus the coupon total: a sum of 10.00 with 2.00 in coupons gives 8.00.
            val receiptDetail = ReceiptDetail(
                    receipt.shopName,
                    store,
                    receipt.sum,
                    receipt.savedAmount,
                    receipt.sum.subtract(discount),
                    receipt.currency.symbol,
                    transactionId,
                    Receipt.isPayedWithApp(receipt.receiptTenders),
                    date)

            //parse items
            for (i in itemsList) {

                // Maps by enum constant name; an unmatched name throws IllegalArgumentException.
                var itm = ReceiptArticle.Type.valueOf(i.lineType.name)

                if (itm == ReceiptArticle.Type.NORMAL && TextUtils.equals(PAWN, i.leftSide)) {
                    // make a check for the pawn as well
                    itm = ReceiptArticle.Type.PAWN
                }

                // Checked after the pawn rule, so a "Basis-Punkte" line becomes POINTS whatever
                // type it had before.
                if (i.leftSide != null && i.leftSide == "Basis-Punkte") {
                    // base points line
                    itm = ReceiptArticle.Type.POINTS
                }

                receiptDetail.items.add(ReceiptArticle(itm, i.leftSide, i.rightSide))
            }

            for (td in receipt.receiptTenders) {
                if (td.tenderType === TenderType.COUPON) {
                    if (!tenderList.isEmpty()) {
                        // Pairs coupon tenders with coupon texts by position: the current size of
                        // discounts is the index, so the second coupon tender takes the second
                        // text.
                        receiptDetail.discounts.add(ReceiptSum(tenderList[receiptDetail.discounts.size],
                                td.amount, receipt.currency.symbol))
                    }
                }
            }

            return receiptDetail
        }

        // fix xml for java standard DocumentBuilder
        @JvmStatic
        @VisibleForTesting
        fun preprocessXmlString(xml: String): String {
            // put a line break after every closing tag
            val pattern = Pattern.compile("</.[^>]*>")
            // Every closing tag gets a newline appended, so "<a>x</a><b>" becomes "<a>x</a>\n<b>"
            // before ampersands are escaped.
            val matcher = pattern.matcher(xml)
            val sb = StringBuffer(xml.length)
            while (matcher.find()) {
                val grOrig = matcher.group()
                matcher.appendReplacement(sb, grOrig.replace(grOrig, grOrig + "\n"))
            }
            matcher.appendTail(sb)

            return escapeAmpersand(sb.toString())
        }

        // xml parser cannot handle '&' characters
        //
        // returns escaped string
        private fun escapeAmpersand(xml: String): String {
            // matches:
            // - all '&' characters
            // - surrounded by '>' and '<'
            // - does not cross '>'/'<' boundaries
            val pattern = Pattern.compile("(?<=>)[^<]*&[^>]*(?=<)")
            // A match starts just after a '>' and ends just before a '<', so only text between
            // tags is rewritten: ">A & B<" becomes ">A &amp; B<".
            val sb = StringBuffer(xml.length)
            val matcher = pattern.matcher(xml)
            while (matcher.find()) {
                val grOrig = matcher.group()
                matcher.appendReplacement(sb, grOrig.replace("&", "&amp;"))
            }
            matcher.appendTail(sb)

            return sb.toString()
        }

        // Compared with a line's left side to promote NORMAL lines to PAWN.
        private val PAWN = "PFAND"

    }

    /**
     * Wraps each amount in a ReceiptSum that carries the same currency symbol.
     */
    constructor(shopName: String, shopAddress: Address, sum: BigDecimal, savedAmountSum: BigDecimal,
                toPay: BigDecimal, currency: String, transactionId: Int, isPayedWithApp: Boolean,
                date: Date) : this(shopName, shopAddress, ReceiptSum(sum, currency), ReceiptSum(savedAmountSum, currency),
            ReceiptSum(toPay, currency), currency, transactionId, isPayedWithApp, date)

    /**
     * Both lists start empty and are filled only by convert after construction.
     */
    init {
        this.items = ArrayList(0)
        this.discounts = ArrayList(0)
    }
}
