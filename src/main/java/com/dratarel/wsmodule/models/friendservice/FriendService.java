package com.dratarel.wsmodule.models.friendservice;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * The Class FriendService contains the web methods for the services FriendService.
 */
public class FriendService extends ServiceManager {

	/**
	 * Instantiates a new FriendService.
	 */
	public FriendService(Context context)
	{
		// Every web method in this class is sent through the service selected by
		// ServicesConstant.FRIEND_SERVICE.
		super(context, ServicesConstant.FRIEND_SERVICE);
	}

    /**
     * Web method <code>blockFriendship</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for blockFriendship.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> blockFriendshipMethod(final Integer userId, Response<Void> callback)
    {
        // Each call builds a new anonymous processor, so the captured userId and callback belong
        // to this one request only.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                // The operation element is qualified with the friend service namespace, while each
                // parameter below uses an empty namespace and so goes out unqualified. Both must
                // agree with the server's schema.
                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "blockFriendship");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                // A null userId is passed through unchanged; only the string parameters in this
                // class get a SoapPrimitive.NullSkip substitute.
                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "userId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(userId);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // blockFriendship has no reply payload, so the result is ignored and a plain
                // object stands in for the Void value.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>blockFriendship</code> for the WebService.
     * Executes asynchronous request for blockFriendship method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void blockFriendship(final Integer userId, Response<Void> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = blockFriendshipMethod(userId, callback);
        // The name given here is the same as the operation element built in getSoapEnvelope.
        executeAsyncRequest(processor, "blockFriendship");
    }

    /**
     * Web method <code>getMyFriends</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param offset of type Integer.
     * @param limit of type Integer.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for getMyFriends.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> getMyFriendsProcessor(final Integer offset, final Integer limit, Response<SearchedFriends> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                // The properties are added in the order offset then limit, and addProperty order
                // is the element order in the request.
                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "getMyFriends");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "offset";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(offset);
                mainObj.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "limit";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(limit);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // The reply's "friends" element is turned into SearchedFriends; searchFriend reads
                // its reply the same way.
                return getResult(SearchedFriends.class, result, "friends", envelope);
            }

            @Override
            public Response<SearchedFriends> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>getMyFriends</code> for the WebService.
     * Executes asynchronous request for getMyFriends method.
     *
     * @param offset of type Integer.
     * @param limit of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void getMyFriends(final Integer offset, final Integer limit, Response<SearchedFriends> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> processor = getMyFriendsProcessor(offset, limit, callback);
        executeAsyncRequest(processor, "getMyFriends");
    }

    /**
     * Web method <code>saveFriendSettings</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param friendSettings of type InputFriendSettings.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for saveFriendSettings.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> saveFriendSettingsProcessor(final InputFriendSettings friendSettings, Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Registers InputFriendSettings under the name friendSettings with an empty
				// namespace so the envelope can write the object as KvmSerializable. It has to be
				// registered before the body is serialized.
				envelope.addMapping("","friendSettings",InputFriendSettings.class);

                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "saveFriendSettings");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "friendSettings";
                // The property type is the class itself, which matches the mapping registered
                // above.
                prop.type = InputFriendSettings.class;
                prop.setValue(friendSettings);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>saveFriendSettings</code> for the WebService.
     * Executes asynchronous request for saveFriendSettings method.
     *
     * @param friendSettings of type InputFriendSettings.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void saveFriendSettings(final InputFriendSettings friendSettings, Response<Void> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = saveFriendSettingsProcessor(friendSettings, callback);
        executeAsyncRequest(processor, "saveFriendSettings");
    }

    /**
     * Web method <code>getFriendDetail</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param userId of type Integer.
     * @param language of type String.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for getFriendDetail.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail> getFriendDetailProcessor(final Integer userId, final String language, Response<FriendDetail> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "getFriendDetail");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "userId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(userId);
                mainObj.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "language";
                prop.type = PropertyInfo.STRING_CLASS;
				// A null language falls back to the device's two-letter language from DeviceInfo,
				// so callers may leave it out.
				prop.setValue(language!=null?language : DeviceInfo.getLanguageAlpha2(context));
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // The reply's "user" element is turned into a FriendDetail.
                return getResult(FriendDetail.class, result, "user", envelope);
            }

            @Override
            public Response<FriendDetail> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>getFriendDetail</code> for the WebService.
     * Executes asynchronous request for getFriendDetail method.
     *
     * @param userId of type Integer.
     * @param language of type String.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void getFriendDetail(final Integer userId, final String language, Response<FriendDetail> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail> processor = getFriendDetailProcessor(userId, language, callback);
        executeAsyncRequest(processor, "getFriendDetail");
    }

    /**
     * Same as the three-argument overload with a null language, so the device language is sent.
     */
    public void getFriendDetail(final Integer userId, Response<FriendDetail> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail> processor = getFriendDetailProcessor(userId, null, callback);
        executeAsyncRequest(processor, "getFriendDetail");
    }

    /**
     * Web method <code>setVpFriendsMembership</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param statusRequest of type FriendsMembershipStatus.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for setVpFriendsMembership.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus> setVpFriendsMembershipProcessor(final FriendsMembershipStatus statusRequest, Response<FriendsMembershipStatus> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "setVpFriendsMembership");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "statusRequest";
                prop.type = PropertyInfo.STRING_CLASS;
				// The enum goes out as its constant name text, for example "DISABLED", not as its
				// numeric code. A null status is sent as SoapPrimitive.NullSkip.
				prop.setValue(statusRequest!=null?statusRequest.toString():SoapPrimitive.NullSkip);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
				// The reply is cast to SoapObject without a check; a reply of any other type
				// throws ClassCastException here.
				SoapObject resultObject = (SoapObject)result;
				Object obj = resultObject.getProperty("statusResponse");
				// statusResponse arrives either as raw text, which goes through
				// FriendsMembershipStatus.fromString and yields null for unknown text, or already
				// converted to the enum by the envelope's mappings.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive =(SoapPrimitive) obj;
					return FriendsMembershipStatus.fromString(primitive.toString());
				}
				else if (obj != null && obj instanceof FriendsMembershipStatus)
				{
					return (FriendsMembershipStatus) obj;
				}
                // Any other value, including a null statusResponse, gives a plain object rather
                // than a FriendsMembershipStatus.
                return new Object();
            }

            @Override
            public Response<FriendsMembershipStatus> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>setVpFriendsMembership</code> for the WebService.
     * Executes asynchronous request for setVpFriendsMembership method.
     *
     * @param statusRequest of type FriendsMembershipStatus.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void setVpFriendsMembership(final FriendsMembershipStatus statusRequest, Response<FriendsMembershipStatus> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus> processor = setVpFriendsMembershipProcessor(statusRequest, callback);
        executeAsyncRequest(processor, "setVpFriendsMembership");
    }

	/**
	 * Reads the current status by sending setVpFriendsMembership with a null statusRequest. That
	 * sends NullSkip in its place, and the callback gets whatever statusResponse holds.
	 */
	public void getVpFriendsMembership(Response<FriendsMembershipStatus> callback)
	{
		RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus> processor = setVpFriendsMembershipProcessor(null, callback);
		// The web method name stays setVpFriendsMembership; this class has no separate get
		// operation.
		executeAsyncRequest(processor, "setVpFriendsMembership");
	}

    /**
     * Web method <code>declineFriendship</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for declineFriendship.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> declineFriendshipProcessor(final Integer userId, Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "declineFriendship");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "userId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(userId);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // declineFriendship has no reply payload; a plain object stands in for Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>declineFriendship</code> for the WebService.
     * Executes asynchronous request for declineFriendship method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void declineFriendship(final Integer userId, Response<Void> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = declineFriendshipProcessor(userId, callback);
        executeAsyncRequest(processor, "declineFriendship");
    }

    /**
     * Web method <code>requestFriendship</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for requestFriendship.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestFriendshipProcessor(final Integer userId, Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "requestFriendship");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "userId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(userId);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // requestFriendship has no reply payload; a plain object stands in for Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>requestFriendship</code> for the WebService.
     * Executes asynchronous request for requestFriendship method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void requestFriendship(final Integer userId, Response<Void> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = requestFriendshipProcessor(userId, callback);
        executeAsyncRequest(processor, "requestFriendship");
    }

    /**
     * Web method <code>searchFriend</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param search of type String.
     * @param offset of type Integer.
     * @param limit of type Integer.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for searchFriend.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> searchFriendProcessor(final String search, final Integer offset, final Integer limit, Response<SearchedFriends> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "searchFriend");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                // The element order is search, offset, limit, set by the order of addProperty.
                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "search";
                prop.type = PropertyInfo.STRING_CLASS;
				// A null search term goes out as SoapPrimitive.NullSkip; the three-argument
				// searchFriend overload relies on this.
				prop.setValue(search!=null?search:SoapPrimitive.NullSkip);
                mainObj.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "offset";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(offset);
                mainObj.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "limit";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(limit);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // Read the same way as getMyFriends, from the "friends" element.
                return getResult(SearchedFriends.class, result, "friends", envelope);
            }

            @Override
            public Response<SearchedFriends> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>searchFriend</code> for the WebService.
     * Executes asynchronous request for searchFriend method.
     *
     * @param search of type String.
     * @param offset of type Integer.
     * @param limit of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void searchFriend(final String search, final Integer offset, final Integer limit, Response<SearchedFriends> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> processor = searchFriendProcessor(search, offset, limit, callback);
        executeAsyncRequest(processor, "searchFriend");
    }

    /**
     * Web method <code>searchFriend</code> for the WebService.
     * Executes asynchronous request for searchFriend method without a search term.
     *
     * @param offset of type Integer.
     * @param limit of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void searchFriend(final Integer offset, final Integer limit, Response<SearchedFriends> callback)
    {
        // Passes a null search so that only the paging parameters carry values.
        RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> processor = searchFriendProcessor(null, offset, limit, callback);
        executeAsyncRequest(processor, "searchFriend");
    }

    /**
     * Web method <code>acceptFriendship</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for acceptFriendship.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> acceptFriendshipProcessor(final Integer userId, Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "acceptFriendship");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "userId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(userId);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // acceptFriendship has no reply payload; a plain object stands in for Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>acceptFriendship</code> for the WebService.
     * Executes asynchronous request for acceptFriendship method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void acceptFriendship(final Integer userId, Response<Void> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = acceptFriendshipProcessor(userId, callback);
        executeAsyncRequest(processor, "acceptFriendship");
    }

    /**
     * Web method <code>quitFriendship</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     * @return Request processor for quitFriendship.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> quitFriendshipProcessor(final Integer userId, Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "quitFriendship");
                envelope.setOutputSoapObject(mainObj);
                PropertyInfo prop;


                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "userId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(userId);
                mainObj.addProperty(prop);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // quitFriendship has no reply payload; a plain object stands in for Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>quitFriendship</code> for the WebService.
     * Executes asynchronous request for quitFriendship method.
     *
     * @param userId of type Integer.
     * @param callback for asynchronous callback.
     *
     *
     */
    public void quitFriendship(final Integer userId, Response<Void> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = quitFriendshipProcessor(userId, callback);
        executeAsyncRequest(processor, "quitFriendship");
    }

    /**
     * Web method <code>loadFriendSettings</code> for the WebService.
     * Gets the RequestProcessor object to process the web method.
     *
     * @param callback for asynchronous callback.
     *
     * @return Request processor for loadFriendSettings.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OutputFriendSettings> loadFriendSettingsProcessor(Response<OutputFriendSettings> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OutputFriendSettings>()
        {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                // loadFriendSettings takes no parameters, so the operation element is sent with no
                // children.
                SoapObject mainObj = new SoapObject("http://friend.mobile.server.dratarel.com/", "loadFriendSettings");
                envelope.setOutputSoapObject(mainObj);

                envelope.bodyOut = mainObj;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,	Object result)
            {
                // The reply's "friendSettings" element becomes OutputFriendSettings, which adds
                // gender to what AbstractJAXBFriendSettings reads.
                return getResult(OutputFriendSettings.class, result, "friendSettings", envelope);
            }

            @Override
            public Response<OutputFriendSettings> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Web method <code>loadFriendSettings</code> for the WebService.
     * Executes asynchronous request for loadFriendSettings method.
     *
     * @param callback for asynchronous callback.
     *
     *
     */
    public void loadFriendSettings(Response<OutputFriendSettings> callback)
    {
        RequestProcessor<ExtendedSoapSerializationEnvelope, OutputFriendSettings> processor = loadFriendSettingsProcessor(callback);
        executeAsyncRequest(processor, "loadFriendSettings");
    }

}
