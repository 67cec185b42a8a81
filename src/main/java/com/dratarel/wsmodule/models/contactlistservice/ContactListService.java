/*
 * Exposes the remote contact list operations searchContacts, getAllContacts, getContact and
 * syncContactList as asynchronous calls. Each public method builds a RequestProcessor and passes
 * it, with the operation name, to executeAsyncRequest from ServiceManager. The processor captures
 * the arguments, builds the request envelope in getSoapEnvelope, turns the reply into the typed
 * result through getResult in processResult, and returns the caller's callback from getCallback.
 * The overloads with fewer parameters pass null for the omitted arguments, which their builders
 * replace with SoapPrimitive.NullSkip.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private, so only code in this package can construct it; the constructor binds it to the
 * CONTACT_LIST_SERVICE entry through the superclass.
 */
class ContactListService extends ServiceManager
{
	ContactListService(Context context)
    {
        super(context, ServicesConstant.CONTACT_LIST_SERVICE);
    }

    /**
     * Returns a processor that does no work until its methods are called; the search string is
     * captured now and read when getSoapEnvelope runs.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SearchContactsResponse> searchContactsProcessor(String searchStringParam, final Response<SearchContactsResponse> callback)
    {
        final String searchString = searchStringParam;

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SearchContactsResponse>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                // A new envelope is created on every getSoapEnvelope call, so nothing is shared
                // between envelopes built by this processor.
                ExtendedSoapSerializationEnvelope envelope = ContactListService.this.createEnvelope();
                // The request element is searchContacts in the contactlist server namespace, the
                // same name later passed to executeAsyncRequest.
                SoapObject soapReq = new SoapObject("http://contactlist.server.dratarel.com/", "searchContacts" );
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "searchString";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                // A null search string is sent as the NullSkip marker instead of a null value; the
                // one-argument searchContacts overload always takes this path.
                propertyInfo.setValue(searchString != null ? searchString : SoapPrimitive.NullSkip);  
                soapReq.addProperty(propertyInfo);
                envelope.bodyOut = soapReq;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The key passed to getResult differs per operation: searchContactsResponse here,
                // return for getAllContacts and syncContactList, contact for getContact.
                return ContactListService.this.getResult(SearchContactsResponse.class, result, "searchContactsResponse", envelope);
            }

            @Override
            public Response<SearchContactsResponse> getCallback()
            {
                // Hands back the callback given to searchContactsProcessor, unchanged.
                return callback;
            }

        };

    }

    public void searchContacts(String searchString, Response<SearchContactsResponse> response)
    {
        // The operation name passed alongside the processor matches the SOAP method name set in
        // the envelope.
        executeAsyncRequest(searchContactsProcessor(searchString, response), "searchContacts");
    }

    /**
     * Executes searchContacts request.
     *
     * @param response required response callback.
     */
    public void searchContacts(Response<SearchContactsResponse> response)
    {
        // Sends the same request with the searchString element carrying NullSkip.
        executeAsyncRequest(searchContactsProcessor(null, response), "searchContacts");
    }


    /**
     * Builds the getAllContacts processor; options may be null.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Contacts> getAllContactsProcessor(ClientOptions optionsParam, final Response<Contacts> callback)
    {
        final ClientOptions options = optionsParam;

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Contacts>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = ContactListService.this.createEnvelope();
                // Registers ClientOptions for the element name options in the empty namespace, the
                // same namespace and name given to the property added below.
                envelope.addMapping("", "options", ClientOptions.class);
                SoapObject soapReq = new SoapObject("http://contactlist.server.dratarel.com/", "getAllContacts" );
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "options";
                propertyInfo.type = ClientOptions.class;
                // Null options become NullSkip, as with searchString.
                propertyInfo.setValue(options != null ? options : SoapPrimitive.NullSkip);
                soapReq.addProperty(propertyInfo);
                envelope.bodyOut = soapReq;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The reply is read as Contacts under the key return.
                return ContactListService.this.getResult(Contacts.class, result, "return", envelope);
            }

            @Override
            public Response<Contacts> getCallback()
            {
                return callback;
            }

        };
    }

    /**
     * Executes getAllContacts request.
     *
     * @param options client options, can be null.
     * @param response required response callback.
     */
    public void getAllContacts(ClientOptions options, Response<Contacts> response)
    {
        executeAsyncRequest(getAllContactsProcessor(options, response), "getAllContacts");
    }

    /**
     * Executes getAllContacts request.
     *
     * @param response required response callback.
     */
    public void getAllContacts(Response<Contacts> response)
    {
        executeAsyncRequest(getAllContactsProcessor(null, response), "getAllContacts");
    }

    /**
     * Builds the getContact processor for a single contact id.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Contact> getContactProcessor(Integer contactIdParam, final Response<Contact> callback)
    {
        final Integer contactId = contactIdParam;

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Contact>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = ContactListService.this.createEnvelope();
                SoapObject soapReq = new SoapObject("http://contactlist.server.dratarel.com/", "getContact" );
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "contactId";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                // Unlike the other builders, contactId is passed as given, without a NullSkip
                // substitution for null.
                propertyInfo.setValue(contactId);  
                soapReq.addProperty(propertyInfo);
                envelope.bodyOut = soapReq;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The reply is read as a single Contact under the key contact.
                return ContactListService.this.getResult(Contact.class, result, "contact", envelope);
            }

            @Override
            public Response<Contact> getCallback()
            {
                return callback;
            }

        };

    }

    /**
     * Executes getContact request.
     *
     * @param contactId id of the contact.
     * @param response required response callback.
     */
    public void getContact(Integer contactId, Response<Contact> response)
    {
        // There is no overload without a contact id, so every getContact request carries the value
        // given here.
        executeAsyncRequest(getContactProcessor(contactId, response), "getContact");
    }

    /**
     * Builds the syncContactList processor; options and req are captured and sent as two child
     * elements, options first.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SyncReply> syncContactListProcessor(ClientOptions optionsParam, SyncRequest reqParam, final Response<SyncReply> callback)
    {
        final ClientOptions options = optionsParam;
        final SyncRequest req = reqParam;

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SyncReply>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = ContactListService.this.createEnvelope();
                // Each argument type gets its own mapping, keyed by the element name it is sent
                // under.
                envelope.addMapping("", "options", ClientOptions.class);
                envelope.addMapping("", "req", SyncRequest.class);
                SoapObject soapReq = new SoapObject("http://contactlist.server.dratarel.com/", "syncContactList" );
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "options";
                propertyInfo.type = ClientOptions.class;
                propertyInfo.setValue(options != null ? options : SoapPrimitive.NullSkip);
                soapReq.addProperty(propertyInfo);
                PropertyInfo propertyInfo1 = new PropertyInfo();
                propertyInfo1.namespace = "";
                propertyInfo1.name = "req";
                propertyInfo1.type = SyncRequest.class;
                // A null req becomes NullSkip independently of options, so either one can be
                // omitted on its own.
                propertyInfo1.setValue(req != null ? req : SoapPrimitive.NullSkip);
                soapReq.addProperty(propertyInfo1);
                envelope.bodyOut = soapReq;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The reply is read as SyncReply under the key return.
                return ContactListService.this.getResult(SyncReply.class, result, "return", envelope);
            }

            @Override
            public Response<SyncReply> getCallback()
            {
                return callback;
            }

        };

    }

    /**
     * Executes syncContactList request.
     *
     * @param options client options, can be null.
     * @param req sync request, can be null.
     * @param response required response callback.
     */
    public void syncContactList(ClientOptions options, SyncRequest req, Response<SyncReply> response)
    {
        executeAsyncRequest(syncContactListProcessor(options, req, response), "syncContactList");
    }

    /**
     * Executes syncContactList request.
     *
     * @param response required response callback.
     */
    public void syncContactList(Response<SyncReply> response)
    {
        // Sends both the options and req elements as NullSkip.
        executeAsyncRequest(syncContactListProcessor(null, null, response), "syncContactList");
    }
}
