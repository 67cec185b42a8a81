/*
 * Builds and sends three SOAP calls for receipts: hide one receipt, page through all receipts, and
 * fetch one formatted receipt. Each entry method wraps its arguments in an anonymous
 * RequestProcessor and passes it, with the operation name, to executeAsyncRequest from
 * ServiceManager. In every processor here, getSoapEnvelope puts a MobileContext with the device
 * country and language codes first in the request and the call's own arguments after it.
 * processResult turns the reply into the model class through getResult, and getCallback returns
 * the caller's Response. The processors share no state beyond their captured arguments and the
 * inherited context.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * MobileReceiptService implements web services from MobileReceiptService
 * <p/>
 * Methods:
 * 1. getAllReceipts
 * 2. getFormattedReceipt
 * 3. makeReceiptInvisible
 */
class MobileReceiptService extends ServiceManager {

    /**
     * Binds this service to MOBILE_RECEIPT_SERVICE through the ServiceManager constructor, which
     * also receives the context.
     */
    MobileReceiptService(Context context) {
        super(context, ServicesConstant.MOBILE_RECEIPT_SERVICE);
    }

    /**
     * Method makeReceiptInvisible
     *
     * @param receiptId
     * @param callback
     */
    void makeReceiptInvisible(Integer receiptId, Response<Void> callback) {
        // receiptId goes to the processor as given, and the operation name string is passed to
        // executeAsyncRequest alongside it.
        executeAsyncRequest(makeReceiptInvisibleProcessor(receiptId, callback), "makeReceiptInvisible");
    }

    /**
     * Captures receiptId and callback as finals; the envelope is built only when getSoapEnvelope
     * is called, so DeviceInfo is read at that moment and not when the processor is created.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> makeReceiptInvisibleProcessor(final Integer receiptId,
                                                                                                    final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                /* Create a SOAP envelope for the request */
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers MobileContext under the empty namespace and the name mobileContext so
                // the envelope's serializer can map that class; the first property below uses the
                // same name and namespace.
                envelope.addMapping("", "mobileContext", MobileContext.class);

                // The request element is named after the operation, and setOutputSoapObject makes
                // it the outgoing body.
                SoapObject request = new SoapObject("http://receipt.mobile.server.example/", "makeReceiptInvisible");
                envelope.setOutputSoapObject(request);
                // The two-letter country and language codes come from DeviceInfo for the current
                // context; each processor in this class fills MobileContext the same way.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                PropertyInfo inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "mobileContext";
                inputProperty.type = MobileContext.class;
                inputProperty.setValue(mobileContext);
                request.addProperty(inputProperty);

                // receiptId is added second with INTEGER_CLASS type, so the body lists
                // mobileContext first and receiptId after it.
                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "receiptId";
                inputProperty.type = PropertyInfo.INTEGER_CLASS;
                inputProperty.setValue(receiptId);
                request.addProperty(inputProperty);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object obj) {
                // The reply is not read; a new Object is returned as the result for the Void
                // callback.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                // Returns the Response captured when this processor was made, so each call's
                // result is tied to its own callback.
                return callback;
            }
        };
    }

    /**
     * Method getAllReceipts
     *
     * @param limit
     * @param offset
     * @param callback
     */
    void getAllReceipts(Integer limit, Integer offset, Response<ReceiptsList> callback) {
        // Both paging values may be null; the processor substitutes for them instead of rejecting
        // the call.
        executeAsyncRequest(getAllReceiptsProcessor(limit, offset, callback), "getAllReceipts");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList> getAllReceiptsProcessor(final Integer limit,
                                                                                                      final Integer offset,
                                                                                                      final Response<ReceiptsList> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                /* Create a SOAP envelope for the request */
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject request = new SoapObject("http://receipt.mobile.server.example/", "getAllReceipts");
                envelope.setOutputSoapObject(request);
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                PropertyInfo inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "mobileContext";
                inputProperty.type = MobileContext.class;
                inputProperty.setValue(mobileContext);
                request.addProperty(inputProperty);

                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "limit";
                inputProperty.type = PropertyInfo.INTEGER_CLASS;
                // A null limit is replaced by SoapPrimitive.NullSkip, and a non-null one is set
                // unchanged. For example, limit 20 with offset null puts 20 in limit and NullSkip
                // in offset.
                inputProperty.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
                request.addProperty(inputProperty);

                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "offset";
                inputProperty.type = PropertyInfo.INTEGER_CLASS;
                inputProperty.setValue(offset == null ? SoapPrimitive.NullSkip : offset);
                request.addProperty(inputProperty);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object obj) {
                // getResult gets the raw reply, the key receipts and ReceiptsList as the target
                // type, which matches this processor's type parameter.
                return MobileReceiptService.this.getResult(ReceiptsList.class, obj, "receipts",
                        soapEnvelope);
            }

            @Override
            public Response<ReceiptsList> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Method getFormattedReceipt
     *
     * @param receiptId
     * @param callback
     */
    void getFormattedReceipt(Integer receiptId, Response<FormattedReceipt> callback) {
        // The request is built and sent only when isValidId returns true for receiptId. Otherwise
        // nothing else here touches the callback, so anything the caller learns about a rejected
        // id can only come from isValidId.
        if (isValidId(receiptId, callback)) {
            executeAsyncRequest(getFormattedReceiptProcessor(receiptId, callback), "getFormattedReceipt");
        }
    }

    /**
     * Builds the same two-property body as makeReceiptInvisible, mobileContext then receiptId, but
     * under the getFormattedReceipt operation name.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, FormattedReceipt> getFormattedReceiptProcessor(final Integer receiptId,
                                                                                                                final Response<FormattedReceipt>
                                                                                                                        callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FormattedReceipt>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                /* Create a SOAP envelope for the request */
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject request = new SoapObject("http://receipt.mobile.server.example/", "getFormattedReceipt");
                envelope.setOutputSoapObject(request);
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                PropertyInfo inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "mobileContext";
                inputProperty.type = MobileContext.class;
                inputProperty.setValue(mobileContext);
                request.addProperty(inputProperty);

                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "receiptId";
                inputProperty.type = PropertyInfo.INTEGER_CLASS;
                inputProperty.setValue(receiptId);
                request.addProperty(inputProperty);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object obj) {
                // The reply is read under the key formattedReceipt into a FormattedReceipt, a
                // different key from the one getAllReceipts uses.
                return MobileReceiptService.this.getResult(FormattedReceipt.class, obj,
                        "formattedReceipt", soapEnvelope);
            }

            @Override
            public Response<FormattedReceipt> getCallback() {
                return callback;
            }
        };
    }
}
