/*
 * Runs SOAP requests for the service wrappers. executeSync serializes the request envelope and
 * answers from CacheManager when the same request is cached. Otherwise it calls the endpoint
 * through an AndroidHttpTransportBasicAuth, turns thrown exceptions and non-200 responses into
 * ServiceError objects via ErrorHandlerLayer, and caches successful SoapObject bodies.
 * executeAsync wraps the same call in an AsyncTask and, on the main thread, hands the outcome to
 * sendResultBackViaCallback, while sendResultBack builds the same kind of ServiceResult for
 * synchronous callers. Both result builders pass credentials from registration responses to the
 * ICommunicationLayer implementation.
 */
package com.dratarel.wsmodule.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.dratarel.wsmodule.models.ServiceFault;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.registrationservice.MobileRegistration;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.xmlpull.v1.XmlSerializer;

import valuephone.ksoap2.SoapEnvelope;
import valuephone.ksoap2.SoapFault;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.kxml2.io.KXmlSerializer;
import valuephone.kxml2.kdom.Element;

class CommunicationLayer
{
	/**
	 * Passed as both timeout arguments of every transport built by createTransport.
	 */
	private static final int TIMEOUT = 15000;

	private Context context;
	/**
	 * Receives new credentials through updateAuthAndMd5 whenever a registration result passes
	 * through sendResultBackViaCallback or sendResultBack.
	 */
	private ICommunicationLayer communicationLayerImpl;
	private String serviceName;
	/**
	 * Turns exceptions and SOAP faults into the ServiceError objects that executeSync returns in
	 * place of a processed result.
	 */
	private ErrorHandlerLayer errorHandlerLayer;
	private static final String LOG_TAG = "CommunicationLayer";

	CommunicationLayer(ICommunicationLayer communicationLayerImpl, Context context, String serviceName)
	{
		this.context = context;
		this.communicationLayerImpl = communicationLayerImpl;
        this.serviceName = serviceName;
		this.errorHandlerLayer = new ErrorHandlerLayer(context);
	}

	AndroidHttpTransportBasicAuth createTransport(String url, String methodName, String serviceName, String user, String password)
	{
		AndroidHttpTransportBasicAuth aht = new AndroidHttpTransportBasicAuth(context, url, methodName, serviceName, user, password, TIMEOUT, TIMEOUT);

		// With debug on, the ksoap2 transport keeps the raw response text in responseDump, which
		// executeSync attaches to each ServiceError it builds for a non-200 response.
		aht.debug = true;

		return aht;
	}
	
	/**
	 * Deserializes the first child of the fault detail through the envelope, and only an element
	 * named serviceFault becomes a ServiceFault; errors while deserializing are swallowed, so the
	 * caller always gets an exception back.
	 */
	static Exception convertToException(SoapFault sf, ExtendedSoapSerializationEnvelope envelope)
	{
		SoapObject soExc = null;
		if(sf.detail != null && sf.detail.getChildCount() > 0)
		{
			Element libidityError = (Element) sf.detail.getChild(0);
			try
			{
				soExc = envelope.getExceptionDetail(libidityError);
				String name = soExc.getName();
				if(name.equals("serviceFault"))
				{
					return new ServiceFault(soExc, envelope);
				}
			}
			catch (Exception e)
			{
			}
		}
        // At this point soExc contains some exception other than ServiceFault
        // or we couldn't deserialize soExc at all
        // create a plain Exception for all other exceptions
		return new Exception(sf.faultstring);
	}
	
	static void call(String methodName, ExtendedSoapSerializationEnvelope envelope, AndroidHttpTransportBasicAuth aht) throws Exception
	{
		aht.call(methodName, envelope);
	}

	<T> Object executeSync(String serviceName, String methodName, String soapAddress, RequestProcessor<ExtendedSoapSerializationEnvelope, T> p)
    {	
    	// Overload without a registration, so the transport is created with null user and
    	// password.
    	return executeSync(serviceName, methodName, soapAddress, p, null);	
    }	

    <T> Object executeSync(String serviceName, String methodName, String soapAddress, RequestProcessor<ExtendedSoapSerializationEnvelope, T> p, MobileApplicationRegistration registration)
	{
		AndroidHttpTransportBasicAuth aht;
		ExtendedSoapSerializationEnvelope envelope = p.getSoapEnvelope();
		// The cache key is service name, method name, address and the serialized request text; a
		// hit skips the network and goes to processResult like a fresh body.
		SoapObject so2 = (SoapObject) CacheManager.getResponseFromCache(serviceName, methodName, soapAddress, getRequest(envelope));
		if(so2 != null)
		{
			return p.processResult(envelope, so2);				
		}		 	    
	    
		if (registration != null)
		{
			aht = createTransport(soapAddress, methodName, serviceName, registration.getUsername(), registration.getPassword());
		}
		else
		{
			aht = createTransport(soapAddress, methodName, serviceName, null, null);
		}

		// A thrown exception ends the call with the ErrorHandlerLayer result, which the caller
		// receives as the Object return value instead of a processed result.
		try
		{
			call(methodName, envelope, aht);
		}
		catch (Exception e)
		{			
			return errorHandlerLayer.forException(e);
		}
		finally
		{
			// Runs even when call threw, so the response code is logged on every path.
			Log.i("responseCode", Integer.toString(aht.getResponseCode()));
		}

		int responseCode = aht.getResponseCode();
		// For an error status the fault parsed from the body is used if there is one; otherwise an
		// empty SoapFault is passed, so the ServiceError still carries the status code and the raw
		// response.
		if(responseCode != HttpURLConnection.HTTP_OK)
		{
			if(envelope.bodyIn instanceof SoapFault)
			{
				ServiceError er = errorHandlerLayer.forSoapFault((SoapFault) envelope.bodyIn, methodName, serviceName, responseCode);
				er.setCompleteServerFaultString(aht.responseDump);
				return er;
			}
			else
			{
				// Error status without a SOAP fault body
				SoapFault fake = new SoapFault();
				ServiceError er = errorHandlerLayer.forSoapFault(fake, methodName, serviceName, responseCode);
				er.setCompleteServerFaultString(aht.responseDump);
				return er;
			}
		}

		// Only a SoapObject body with status 200 is cached and processed; any other body type
		// yields null, which the result builders report as a ServiceResult holding just the update
		// level.
		if(envelope.bodyIn instanceof SoapObject)
		{
			CacheManager.setResponseToCache(serviceName,methodName, soapAddress, getRequest(envelope), (SoapObject) envelope.bodyIn);
			return p.processResult(envelope, envelope.bodyIn);
		}

		return null;
	}

	
	@SuppressLint("NewApi")
	protected <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(
			final String serviceName,
			final String methodName,
			final String soapAddress,
			final RequestProcessor<ExtendedSoapSerializationEnvelope, T> requestProcessor,
			final MobileApplicationRegistration mobileApplicationRegistration)
	{
		AsyncTask<Void, Void, OperationResult<T>> async = new AsyncTask<Void, Void, OperationResult<T>>()
		{
			@Override
	        protected OperationResult<T> doInBackground(Void... params)
	        {
	        	OperationResult<T> r = new OperationResult<T>();
                // Runs on a worker thread. The cast to T is unchecked and erased, so a
                // ServiceError returned by executeSync passes through unchanged and is recognized
                // later by instanceof.
                r.Result = (T) executeSync(serviceName, methodName, soapAddress, requestProcessor, mobileApplicationRegistration);
	        	return r;
	        }

			@Override
			protected void onPostExecute(OperationResult<T> result)
			{
				// onPostExecute runs on the main thread, so the callback is invoked there.
				sendResultBackViaCallback(result.Result, requestProcessor.getCallback(), methodName);
			}
		};
		
		// Above HONEYCOMB the task goes to THREAD_POOL_EXECUTOR, so several calls can run at once
		// instead of queuing on the default serial executor; older versions use execute().
		if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB) 
		{
			return  async.execute();
		}
		else
		{
			return async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

    <T> void sendResultBackViaCallback(T r, Response<T> p, String methodName)
	{
		// With no callback nothing is built or stored. A null result gives only the update level;
		// a ServiceError copies status, fault, raw fault text and user message; anything else is a
		// success with status 200.
		ServiceResult<T> er = new ServiceResult<T>();
		if(p != null)
		{
            if(r == null)
            {
                er.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
                p.onFinished(er);
                return;
            }

            if(r instanceof ServiceError)
            {
                ServiceError se = (ServiceError)r;
                er.setHttpStatus(se.getHttpStatus());
                er.setSoapFault(se.getSoapFault());
                er.setCompleteServerFaultString(se.getCompleteServerFaultString());
                er.setUserMessage(se.getUserMessage());
                er.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
            }
            else
            {
                er.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
                er.setResult(r);
                er.setHttpStatus(200);
                // For these two method names the result must be a MobileApplicationRegistration,
                // because the cast follows the name, not the type; its username, password, user id
                // and registration id go to the implementation before the callback fires.
                if(methodName.equals("registerMobileApplicationForAnonymousUser") ||
                        methodName.equals("registerMobileApplicationForRegisteredUser"))
                {
                    MobileApplicationRegistration registration = (MobileApplicationRegistration)r;
                    if ( registration != null )
                    {
                        String username = registration.getUsername();
                        String password = registration.getPassword();
                        Integer userId = registration.getUserId();
                        Integer deviceAuthId = registration.getRegistrationId();

                        communicationLayerImpl.updateAuthAndMd5(username, password, userId, deviceAuthId);
                    }
                }

                // registerUser returns a RegistrationResponse whose nested MobileRegistration
                // supplies the credentials; a null response or a null nested registration skips
                // the update without failing the call.
                if(methodName.equals("registerUser"))
                {
                    RegistrationResponse response = (RegistrationResponse)r;
                    if(response != null)
                    {
                        MobileRegistration mobileRegistration = response.getMobileRegistration();
                        if(mobileRegistration != null)
                        {
                            String username = mobileRegistration.getUsername();
                            String password = mobileRegistration.getPassword();
                            Integer userId = mobileRegistration.getUserId();
                            Integer deviceAuthId = mobileRegistration.getId();
                            communicationLayerImpl.updateAuthAndMd5(username, password, userId, deviceAuthId);
                        }

                    }
                }
            }
            p.onFinished(er);
		}
	}

    <T> Object sendResultBack(T r, String methodName)
	{
		// Returns the ServiceResult instead of calling back; here only
		// registerMobileApplicationForRegisteredUser and registerUser update the stored
		// credentials.
		ServiceResult<T> er = new ServiceResult<T>();
		if(r == null)
		{
			er.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
			return er;
		}

		if(r instanceof ServiceError)
		{
			ServiceError se = (ServiceError)r;
			er.setHttpStatus(se.getHttpStatus());
			er.setSoapFault(se.getSoapFault());
			er.setCompleteServerFaultString(se.getCompleteServerFaultString());
			er.setUserMessage(se.getUserMessage());
		}
		else
		{
			er.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
			er.setResult(r);
			er.setHttpStatus(200);

			if(methodName.equals("registerMobileApplicationForRegisteredUser"))
			{
				MobileApplicationRegistration registration = (MobileApplicationRegistration)r;
				if ( registration != null )
				{
					String username = registration.getUsername();
					String password = registration.getPassword();
                    Integer userId = registration.getUserId();
					int deviceAuthId = registration.getRegistrationId();

					communicationLayerImpl.updateAuthAndMd5(username, password, userId,deviceAuthId);
				}
			}
			if(methodName.equals("registerUser"))
			{
				RegistrationResponse response = (RegistrationResponse)r;
				if(response != null)
				{
					MobileRegistration mobileRegistration = response.getMobileRegistration();
					if(mobileRegistration != null)
					{
						String username = mobileRegistration.getUsername();
						String password = mobileRegistration.getPassword();
						Integer userId = mobileRegistration.getUserId();
						Integer deviceAuthId = mobileRegistration.getId();
						communicationLayerImpl.updateAuthAndMd5(username, password, userId, deviceAuthId);
					}

				}
			}
		}
		return er;
	}
	
	/**
	 * The text is decoded with the platform default charset and serves as part of the cache key in
	 * executeSync.
	 */
	private static String getRequest(SoapEnvelope envelope)
	{
		byte[] request = serializeSoapRequest(envelope);
		String r = new String(request);
		return r;
	}
	
	private static byte[] serializeSoapRequest(SoapEnvelope envelope)
	{
		// Starts with a 256 KB buffer and writes the envelope as UTF-8 XML followed by CRLF; on an
		// IOException the error is logged and null is returned.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(1024 * 256);
		XmlSerializer xw;
		try
		{
			bos.write("".getBytes());
			xw = new KXmlSerializer();
			xw.setOutput(bos, "UTF-8");
			envelope.write(xw);
			xw.flush();
			bos.write('\r');
			bos.write('\n');
			bos.flush();
			return bos.toByteArray();
		}
		catch(IOException e)
		{
			Log.e(LOG_TAG, e.getMessage());
		}
		
		return null;
	}
	
	
}
