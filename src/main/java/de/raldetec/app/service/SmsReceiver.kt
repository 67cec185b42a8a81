/*
 * Turns an SMS Retriever broadcast into a code and hands it to the pending payment SMS screen.
 * onReceive acts only on SMS_RETRIEVED_ACTION. It takes the code from the message on success, or a
 * fixed code when the application reports testing, and ignores the broadcast when the result is
 * empty. Otherwise it passes the code in the SMS_CODE extra, either by starting the screen at once
 * or by posting a notification that opens it.
 */
package de.raldetec.app.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.util.NotificationUtil

/**
 * Receives SMS Retriever broadcasts and forwards the code contained in the message
 * (between "code=" and "&") to the pending payment SMS screen.
 */
class SmsReceiver : BroadcastReceiver() {

    companion object {
        val TEST_ACTION = "FAKE_RECEIVE_SMS"
        val ARG_PDUS = "pdus"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras: Bundle? = intent.extras
                val status: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                val baseApp = context.applicationContext as BaseApplication
                // With a successful status, a message such as "... code=4711&id=9" yields "4711".
                // If "code=" or "&" is missing, that substring call keeps the whole remaining
                // text. Any other or missing status yields an empty code.
                val tan = if (baseApp.isTesting()) "1234"
                else when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        message.substringAfter("code=").substringBefore("&")
                    }
                    else -> ""
                }
                if (!TextUtils.isEmpty(tan)) {
                    val appInBackground = baseApp.isAppInForeground()
                    val smsTestIntent = SubActivity.getNavigationIntent(context, R.string.scheme_payment_sms_pending)
                    smsTestIntent.putExtra("de.raldetec.app.SMS_CODE", tan)
                    // A true result from isAppInForeground starts the screen directly; false leads
                    // to the notification branch.
                    if (appInBackground) {
                        smsTestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(smsTestIntent)
                    } else {
                        // Request code 4 with FLAG_UPDATE_CURRENT reuses one pending intent and
                        // replaces its extras, so the notification opens with the newest code.
                        val pendingIntent = PendingIntent.getActivity(context,
                                4,
                                smsTestIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT)
                        val notification = NotificationUtil.create(context, context.getString(de.raldetec.core.R.string.Payment_Sms_Received))
                                .setContentIntent(pendingIntent)
                                .build()

                        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // The fixed id 1 makes each new message replace the earlier notification
                        // rather than add another.
                        manager.notify(1, notification)
                    }
                }
            }
        }
    }

}
