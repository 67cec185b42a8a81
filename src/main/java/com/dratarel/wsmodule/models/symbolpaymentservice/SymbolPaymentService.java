/*
 * Exposes the payment service's SOAP operations as asynchronous requests. Each operation has a
 * factory that returns an anonymous RequestProcessor: its getSoapEnvelope builds the request body,
 * its processResult turns the parsed reply into the typed result, and its getCallback returns the
 * caller's Response. A companion method hands that processor, with the operation name, to
 * executeAsyncRequest inherited from ServiceManager. Arguments and callback live only in each
 * processor's closure, so requests share no state in this class, and null string arguments are
 * sent as SoapPrimitive.NullSkip.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;

import java.math.BigDecimal;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Holds no fields of its own and uses createEnvelope, getResult and executeAsyncRequest inherited
 * from ServiceManager for every operation.
 */
public class SymbolPaymentService extends ServiceManager
{

	public SymbolPaymentService(Context context)
	{
		super(context, ServicesConstant.STAMP_CARD_SERVICE);
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of <b>ShopInfo</b> class</p>
	 *
	 * @param sessionId
	 * @param posUser
	 * @param posPassword
	 *
	 * @return <b>RequestProcessor</b> - <p>Desired object in callbacks</p>
	 * @see <b>ShopInfo</b>
	 */
	@SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShopInfo> associatePosProcessor(final String sessionId, final String posUser, final String posPassword,
																								final Response<ShopInfo> callback)
	{
		// Only captures the arguments and callback; no envelope is built and nothing is sent until
		// getSoapEnvelope is called on the returned processor.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShopInfo>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The operation element carries the service namespace and the operation name,
				// which must match the server's web method exactly; the other processors here
				// differ in this name and in their children.
				SoapObject bodyOut = new SoapObject("http://payment.merchant.mobile.server.example/", "associatePos");
				envelope.setOutputSoapObject(bodyOut);
				// Child elements are written in the order addProperty is called, so the request
				// lists sessionId, then posUser, then posPassword.
				PropertyInfo sessionIdPI = new PropertyInfo();
				// An empty namespace keeps each parameter element unqualified, while the enclosing
				// operation element stays in the service namespace.
				sessionIdPI.namespace = "";
				sessionIdPI.setName("sessionId");
				sessionIdPI.setType(PropertyInfo.STRING_CLASS);
				// A null argument becomes the SoapPrimitive.NullSkip marker instead of a null
				// value; every string parameter in this class follows the same rule.
				sessionIdPI.setValue(sessionId != null ? sessionId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(sessionIdPI);
				PropertyInfo posUserPI = new PropertyInfo();
				posUserPI.namespace  = "";
				posUserPI.setName("posUser");
				posUserPI.setType(PropertyInfo.STRING_CLASS);
				posUserPI.setValue(posUser != null ? posUser : SoapPrimitive.NullSkip);
				bodyOut.addProperty(posUserPI);
				PropertyInfo posPasswordPI = new PropertyInfo();
				posPasswordPI.namespace = "";
				posPasswordPI.setName("posPassword");
				posPasswordPI.setType(PropertyInfo.STRING_CLASS);
				posPasswordPI.setValue(posPassword != null ? posPassword : SoapPrimitive.NullSkip);
				bodyOut.addProperty(posPasswordPI);
				envelope.bodyOut = bodyOut;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// The reply is handed to ServiceManager.getResult with the target class and the
				// element name shopInfo, and whatever it returns is this processor's result.
				return getResult(ShopInfo.class, in, "shopInfo", envelope);
			}

			@Override
			public Response<ShopInfo> getCallback()
			{
				// Returns the same Response object given to the factory, tying this request to the
				// caller's callback.
				return callback;
			}
		};
	}

	/**
	 * <p>WebMethod associatePos - returns object of <b>ShopInfo</b> from WebService</p>
	 *
	 * @param sessionId
	 * @param posUser
	 * @param posPassword
	 */
	@SuppressWarnings("unused")
    private void associatePos(final String sessionId, final String posUser, final String posPassword,
						 final Response<ShopInfo> response)
	{
		// The string names the operation for executeAsyncRequest and is the same name as the
		// request element built in getSoapEnvelope.
		executeAsyncRequest(associatePosProcessor(sessionId, posUser, posPassword,response), "associatePos");
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of <b>CancelInfo</b> class</p>
	 *
	 * @param sessionId
	 * @param transactionId
	 *
	 * @see <b>CancelInfo</b>
	 */
	@SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CancelInfo> cancelPaymentProcessor(final String sessionId, final Integer transactionId, final Response<CancelInfo> callback)
	{
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, CancelInfo>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject bodyOut = new SoapObject("http://payment.merchant.mobile.server.example/", "cancelPayment");
				envelope.setOutputSoapObject(bodyOut);
				// One PropertyInfo variable is reused, but a new instance is made for each
				// parameter, since each added PropertyInfo stays in the body.
				PropertyInfo p;
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("sessionId");
				p.setType(PropertyInfo.STRING_CLASS);
				p.setValue(sessionId != null ? sessionId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(p);
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("transactionId");
				p.setType(PropertyInfo.INTEGER_CLASS);
				// transactionId is set as given, without the NullSkip substitution applied to
				// strings, so a null Integer is passed through as null.
				p.setValue(transactionId);
				bodyOut.addProperty(p);
				envelope.bodyOut = bodyOut;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// The cancelInfo element of the reply is read into a CancelInfo through getResult.
				return getResult(CancelInfo.class, in, "cancelInfo", envelope);
			}

			@Override
			public Response<CancelInfo> getCallback()
			{
				return callback;
			}
		};
	}

	/**
	 * <p>WebMethod cancelPayment - returns object of <b>CancelInfo</b></p>
	 *
	 * @param sessionId
	 * @param transactionId
	 */
	@SuppressWarnings("unused")
    private void cancelPayment(final String sessionId, final Integer transactionId,
						final Response<CancelInfo> response)
	{
		executeAsyncRequest(cancelPaymentProcessor(sessionId, transactionId, response), "cancelPayment");
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of Void class</p>
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> executeCancellationProcessor(final ExecuteCancellation request,
			final Response<Void> callback)
	{
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
			    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers the executeCancellation element in the service namespace against
                // ExecuteCancellation, so the envelope can write the caller's object as the
                // request element.
                envelope.addMapping("http://payment.merchant.mobile.server.example/", "executeCancellation", ExecuteCancellation.class);
                // Unlike the other operations, the caller's ExecuteCancellation is itself the
                // body, so all of its fields must be filled before the request is executed.
                envelope.setOutputSoapObject(request);
                envelope.bodyOut = request;
                return envelope;
			}

			@Override
			public Response<Void> getCallback()
			{
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// The reply carries nothing to read, so the Void result is always null.
				return null;
			}
		};
	}

	/**
	 * <p>WebMethod executeCancellation - returns nothing. Don't catch for result!</p>
	 */
	private void executeCancellation(final ExecuteCancellation request, final Response<Void> wsResponse)
	{
		executeAsyncRequest(executeCancellationProcessor(request, wsResponse), "executeCancellation");
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of <b>VouchersInfo</b></p>
	 *
	 * @param sessionId
	 * @param amount
	 * @param tip
	 * @param index
	 *
	 * @return <b>RequestProcessor</b> - <p>Desired object in callbacks</p>
	 */
	@SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, VouchersInfo> findMatchingVouchersProcessor(final String sessionId, final BigDecimal amount, final BigDecimal tip, final Integer index,
																									 final Response<VouchersInfo> callback)
	{
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, VouchersInfo>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject bodyOut = new SoapObject("http://payment.merchant.mobile.server.example/", "findMatchingVouchers");
				envelope.setOutputSoapObject(bodyOut);
				PropertyInfo p;
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("sessionId");
				p.setType(PropertyInfo.STRING_CLASS);
				p.setValue(sessionId != null ? sessionId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(p);
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("amount");
				p.setType(PropertyInfo.STRING_CLASS);
				// amount is sent as text from BigDecimal.toString, which keeps the scale, so 12.50
				// goes out as 12.50, while a value created from 1E+3 goes out in exponent form as
				// 1E+3.
				p.setValue(amount != null ? amount.toString() : SoapPrimitive.NullSkip);
				bodyOut.addProperty(p);
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("tip");
				p.setType(PropertyInfo.STRING_CLASS);
				// tip follows the same text conversion as amount, and a null tip is sent as
				// NullSkip.
				p.setValue(tip != null ? tip.toString() : SoapPrimitive.NullSkip);
				bodyOut.addProperty(p);
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("index");
				p.setType(PropertyInfo.INTEGER_CLASS);
				// index is passed as an Integer as given, so a null index is not replaced by
				// NullSkip.
				p.setValue(index);
				bodyOut.addProperty(p);
				envelope.bodyOut = bodyOut;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// The vouchersInfo element of the reply is read into a VouchersInfo through
				// getResult.
				return getResult(VouchersInfo.class, in, "vouchersInfo", envelope);
			}

			@Override
			public Response<VouchersInfo> getCallback()
			{
				return callback;
			}
		};
	}

	/**
	 * <p>WebMethod findMatchingVouchers - returns object of <b>VouchersInfo</b></p>
	 *
	 * @param sessionId
	 * @param amount
	 * @param tip
	 * @param index
	 */
	@SuppressWarnings("unused")
    private void findMatchingVouchers(final String sessionId, final BigDecimal amount, final BigDecimal tip, final Integer index,
								final Response<VouchersInfo> response)
	{
		executeAsyncRequest(findMatchingVouchersProcessor(sessionId, amount, tip, index, response),
				"findMatchingVouchers");
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of <b>SessionInfo</b></p>
	 *
	 * @param pinHash
	 *
	 * @return <b>RequestProcessor</b> - <p>Desired object in callbacks</p>
	 */
	@SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SessionInfo> validatePinProcessor(final String pinHash,
																							final Response<SessionInfo> callback)
	{
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, SessionInfo>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject bodyOut = new SoapObject("http://payment.merchant.mobile.server.example/", "validatePin");
				envelope.setOutputSoapObject(bodyOut);
				PropertyInfo p;
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("pinHash");
				p.setType(PropertyInfo.STRING_CLASS);
				p.setValue(pinHash != null ? pinHash : SoapPrimitive.NullSkip);
				bodyOut.addProperty(p);
				envelope.bodyOut = bodyOut;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// The sessionInfo element of the reply is read into a SessionInfo through
				// getResult.
				return getResult(SessionInfo.class, in, "sessionInfo", envelope);
			}

			@Override
			public Response<SessionInfo> getCallback()
			{
				return callback;
			}
		};
	}

	/**
	 * <p>WebMethod validatePin - returns object of <b>SessionInfo</b></p>
	 *
	 * @param pinHash
	 */
	@SuppressWarnings("unused")
    private void validatePin(final String pinHash,
							final Response<SessionInfo> response)
	{
		executeAsyncRequest(validatePinProcessor(pinHash, response), "validatePin");
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of <b>CheckList</b></p>
	 *
	 * @param sessionId
	 *
	 * @return <b>RequestProcessor</b> - <p>Desired object in callbacks</p>
	 */
	@SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CheckList> authorizePaymentProcessor(final String sessionId,
																								 final Response<CheckList> callback)
	{
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, CheckList>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject bodyOut = new SoapObject("http://payment.merchant.mobile.server.example/", "authorizePayment");
				envelope.setOutputSoapObject(bodyOut);
				PropertyInfo p;
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("sessionId");
				p.setType(PropertyInfo.STRING_CLASS);
				p.setValue(sessionId != null ? sessionId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(p);
				envelope.bodyOut = bodyOut;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// The checkList element of the reply is read into a CheckList through getResult.
				return getResult(CheckList.class, in, "checkList", envelope);
			}

			@Override
			public Response<CheckList> getCallback()
			{
				return callback;
			}
		};
	}

	/**
	 * <p>WebMethod authorizePayment - returns object of <b>CheckList</b></p>
	 *
	 * @param sessionId
	 */
	@SuppressWarnings("unused")
    private void authorizePayment(final String sessionId,
							final Response<CheckList> response)
	{
		executeAsyncRequest(authorizePaymentProcessor(sessionId, response), "authorizePayment");
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of <b>String</b></p>
	 *
	 * @return <b>RequestProcessor</b> - <p>Desired object in callbacks</p>
	 */
	@SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, String> addKobilActivationCodeProcessor(
			final Response<String> callback)
	{
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, String>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The request has no parameters, so the operation element is sent empty.
				SoapObject bodyOut = new SoapObject("http://payment.merchant.mobile.server.example/", "addKobilActivationCode");
				envelope.setOutputSoapObject(bodyOut);
				envelope.bodyOut = bodyOut;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// The cast assumes the parsed reply is a SoapObject; the value is looked up by the
				// element name activationKobilInfo.
				Object resultProperty = ((SoapObject) in).getProperty("activationKobilInfo");
				// The class must be exactly SoapPrimitive, not a subclass; its text becomes the
				// result, so an element reading ABC yields the String ABC.
				if (resultProperty != null && resultProperty.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive result = (SoapPrimitive) resultProperty;
					return result.toString();
				}
				else if (resultProperty != null && resultProperty instanceof String)
				{
					// A value already parsed as a String is returned unchanged.
					return resultProperty;
				}
				else
				{
					// A missing value or any other type, such as a nested SoapObject, gives a null
					// result rather than an error.
					return null;
				}
			}

			@Override
			public Response<String> getCallback()
			{
				return callback;
			}
		};
	}

	/**
	 * <p>WebMethod addKobilActivationCode - returns String</p>
	 */
	@SuppressWarnings("unused")
    private void addKobilActivationCode(final Response<String> response)
	{
		// Takes only a callback, since the request carries no arguments.
		executeAsyncRequest(addKobilActivationCodeProcessor(response), "addKobilActivationCode");
	}

	/**
	 * <p>Method that is returning <b>RequestProcessor</b> for <b>Async</b></p>
	 * <p>It allows getting an object of <b>Integer</b></p>
	 *
	 * @param sessionId
	 *
	 * @return <b>RequestProcessor</b> - <p>Desired object in callbacks</p>
	 */
	@SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Integer> capturePaymentProcessor(final String sessionId,
																						  final Response<Integer> callback)
	{
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Integer>()
		{
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject bodyOut = new SoapObject("http://payment.merchant.mobile.server.example/", "capturePayment");
				envelope.setOutputSoapObject(bodyOut);
				PropertyInfo p;
				p = new PropertyInfo();
				p.namespace = "";
				p.setName("sessionId");
				p.setType(PropertyInfo.STRING_CLASS);
				p.setValue(sessionId != null ? sessionId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(p);
				envelope.bodyOut = bodyOut;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object in)
			{
				// receiptId is looked up on the reply, which must be a SoapObject for this cast to
				// succeed.
				Object resultProperty = ((SoapObject) in).getProperty("receiptId");
				if (resultProperty != null && resultProperty.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive result = (SoapPrimitive) resultProperty;
					// The primitive's text is parsed as a decimal int, so 1042 yields 1042, while
					// non-numeric text or a value beyond the int range throws
					// NumberFormatException.
					return Integer.parseInt(result.toString());
				}
				else if (resultProperty != null && resultProperty instanceof Integer)
				{
					// A value already deserialized as an Integer is returned as is.
					return resultProperty;
				}
				else
				{
					// A missing receiptId or one of another type yields null.
					return null;
				}
			}

			@Override
			public Response<Integer> getCallback()
			{
				return callback;
			}
		};
	}

	/**
	 * <p>WebMethod capturePayment - returns Integer</p>
	 *
	 * @param sessionId
	 */
	@SuppressWarnings("unused")
    private void capturePayment(final String sessionId,
						 final Response<Integer> response)
	{
		executeAsyncRequest(capturePaymentProcessor(sessionId, response), "capturePayment");
	}

}
