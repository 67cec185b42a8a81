/*
 * Issues the two info-safe SOAP calls asynchronously through the ServiceManager base. Each public
 * method builds a RequestProcessor that supplies the request envelope, decodes the reply and hands
 * back the caller's callback, then passes it to executeAsyncRequest with the operation name. aI
 * sends two integers and expects no payload, while sIC sends optional ISS and
 * DeletedInfoSafeInfoIds lists and decodes the reply into a SICResponse.
 */
package com.dratarel.wsmodule.models.infosafeservice;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

class InfoSafeService extends ServiceManager {

	InfoSafeService(Context context) {
		super(context, ServicesConstant.INFO_SAFE_SERVICE);
	}

	/**
	 * Builds the processor for aI. The arguments are captured as finals and read only when the
	 * envelope is built.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> aIProcessor(final Integer isiid, final Integer imgid, final Response<Void> callback) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// The reply carries nothing to decode, matching the Void result type.
				return null;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The request element is aI in the service namespace URI; its child parameters use
				// the empty namespace.
				SoapObject soapReq = new SoapObject("http://infosafe.server.dratarel.com/", "aI");
				envelope.setOutputSoapObject(soapReq);
				PropertyInfo p1 = new PropertyInfo();
				p1.namespace = "";
				p1.name = "isiid";
				p1.type = PropertyInfo.INTEGER_CLASS;
				p1.setValue(isiid);
				// Parameters are added in order, isiid then imgid, and that is the order in which
				// they appear in the request body.
				soapReq.addProperty(p1);
				PropertyInfo p2 = new PropertyInfo();
				p2.namespace = "";
				p2.name = "imgid";
				p2.type = PropertyInfo.INTEGER_CLASS;
				p2.setValue(imgid);
				soapReq.addProperty(p2);
				envelope.bodyOut = soapReq;
				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};

	}

	public void aI(final Integer isiid, final Integer imgid, final Response<Void> callback) {
		// The operation name passed here should match the request element built in
		// getSoapEnvelope.
		executeAsyncRequest(aIProcessor(isiid, imgid, callback), "aI");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, SICResponse> sICProcessor(final ISS iss, final DeletedInfoSafeInfoIds ds,
			final Response<SICResponse> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, SICResponse>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// ----------- Add mappings -----------//
				envelope.addMapping("", "iss", ISS.class);
				envelope.addMapping("", "ds", DeletedInfoSafeInfoIds.class);
				SoapObject request_obj = new SoapObject("http://infosafe.server.dratarel.com/", "sIC");
				envelope.setOutputSoapObject(request_obj);

				PropertyInfo p1 = new PropertyInfo();
				p1.namespace = "";
				p1.name = "iss";
				p1.type = PropertyInfo.VECTOR_CLASS;
				// A null list is sent as SoapPrimitive.NullSkip instead of null; the same applies
				// to ds below.
				p1.setValue(iss == null ? SoapPrimitive.NullSkip : iss);
				request_obj.addProperty(p1);

				PropertyInfo p2 = new PropertyInfo();
				p2.namespace = "";
				p2.name = "ds";
				p2.type = PropertyInfo.VECTOR_CLASS;
				p2.setValue(ds == null ? SoapPrimitive.NullSkip : ds);
				request_obj.addProperty(p2);

				envelope.bodyOut = request_obj;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// The reply is decoded into SICResponse from the sICResponse element by the base
				// class.
				return getResult(SICResponse.class, response, "sICResponse", envelope);
			}

			@Override
			public Response<SICResponse> getCallback() {
				return callback;
			}
		};
	}

	public void sIC(final ISS iss, final DeletedInfoSafeInfoIds ds, final Response<SICResponse> callback) {
		executeAsyncRequest(sICProcessor(iss, ds, callback), "sIC");
	}

	/**
	 * Sends only deletions, so iss goes out as the NullSkip marker.
	 */
	public void sIC(final DeletedInfoSafeInfoIds ds, final Response<SICResponse> callback) {
		executeAsyncRequest(sICProcessor(null, ds, callback), "sIC");
	}

}
