/*
 * Turns failed service calls into ServiceError objects holding the raw fault text, an HTTP status
 * and a localized user message. Messages come from an XML raw resource, parsed with Simple XML on
 * the first call of forSoapFault, forException or forServiceUpdater and cached in the exceptions
 * field. If parsing fails, the field stays null and the next call parses again. A SOAP fault is
 * matched by the element name and optional identifier pattern in its detail, under a
 * "service.method" key, while 401 and 503 statuses and plain exceptions use the defaults section.
 * Text is chosen by the device language captured at construction, falling back to English.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.text.Html;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.simpletags.TagException;
import com.dratarel.wsmodule.models.simpletags.TagExceptions;
import com.dratarel.wsmodule.models.simpletags.TagMessage;
import com.dratarel.wsmodule.models.simpletags.TagMessages;
import com.dratarel.wsmodule.models.simpletags.TagService;
import com.dratarel.wsmodule.models.simpletags.TagStatus;
import com.dratarel.wsmodule.models.simpletags.TagValuphoneExceptions;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import valuephone.ksoap2.SoapFault;
import valuephone.kxml2.kdom.Element;

class ErrorHandlerLayer {

    /**
     * These ids are compared with equals against exception entry ids in the defaults section, so
     * case matters.
     */
    private static final String UNKNOWN_HOST_EXCEPTION = "UnknownHostException";
    private static final String SOCKET_TIMEOUT_EXCEPTION = "SocketTimeoutException";
    private static final String ILLEGAL_STATE_EXCEPTION = "IllegalStateException";
    private static final String SERVICE_EXCEPTION = "ServiceException";
    private static final String LOG_TAG = "ErrorHandlerLayer";
    private Context context;
    private String deviceLanguage;
    /**
     * Parsed message catalogue. It is null until first use, and again after a failed parse.
     */
    private TagValuphoneExceptions exceptions = null;

    ErrorHandlerLayer(Context context) {
        this.context = context;
        // Read once here, so a language change while this object lives is not picked up.
        deviceLanguage = Locale.getDefault().getLanguage();
    }

    /**
     * The detail is inspected before soapFault is null-checked, which is harmless because both
     * helpers return null for a null fault. With a null fault, a user message comes only from a
     * 401 or 503 default.
     */
    ServiceError forSoapFault(SoapFault soapFault, String methodName, String serviceName, int httpStatusCode) {

        String exceptionId = getExceptionId(soapFault);
        String typePattern = getTypePattern(soapFault);
        // Matched against service ids in the XML; for example, service "Cart" with method "add"
        // gives "Cart.add".
        String serviceNameAndMethodName = serviceName + "." + methodName;

        if (exceptions == null)
            exceptions = getValuephoneExceptionsFromXML(context);

        ServiceError serviceError = new ServiceError();
        if (soapFault != null) {
            serviceError.setSoapFault(soapFault.faultstring);
        }

        serviceError.setHttpStatus(httpStatusCode);
        serviceError.setUserMessage(getUserMessage(exceptions, exceptionId, serviceNameAndMethodName, typePattern, httpStatusCode));

        return serviceError;
    }

    /**
     * A null exception returns an empty error with no status or messages. Otherwise the status is
     * set to 0.
     */
    ServiceError forException(Exception exc) {

        if (exceptions == null) {
            exceptions = getValuephoneExceptionsFromXML(context);
        }

        ServiceError serviceError = new ServiceError();
        if (exc != null) {
            serviceError.setSoapFault(exc.getMessage());
            serviceError.setUserMessage(getUserMessageForException(exc));
            serviceError.setHttpStatus(0);
        }

        return serviceError;
    }

    ServiceError forServiceUpdater(String serviceUpdaterErrorMessage, Exception exc, int httpStatusCode) {
        String soapFault = null, userMessage = null;
        ServiceError serviceError = new ServiceError();

        if (exceptions == null)
            exceptions = getValuephoneExceptionsFromXML(context);

        // Only 401 and 503 look up a default status message. Each matching status entry overwrites
        // the previous one, so the last match wins, and the updater text becomes the fault only
        // when some entry matches.
        if (httpStatusCode == 503 || httpStatusCode == 401) {
            for (TagStatus status : exceptions.getDefaults().getHttpStatus().getStatusList()) {
                if (status.getId() == httpStatusCode) {
                    TagMessages msgs = status.getMessages();
                    soapFault = serviceUpdaterErrorMessage;
                    userMessage = getMessageByLanguage(msgs.getMessagesList());

                    serviceError.setSoapFault(soapFault);
                    serviceError.setUserMessage(userMessage);
                }
            }
        } else {
            if (serviceUpdaterErrorMessage != null) {
                serviceError.setSoapFault(serviceUpdaterErrorMessage);
            }
        }

        // An exception overrides both the fault text and the user message set above, whatever the
        // status.
        if (exc != null) {
            serviceError.setSoapFault(exc.getMessage());
            serviceError.setUserMessage(getUserMessageForException(exc));
        }

        // The status is stored in every case, including when the exception branch ran.
        serviceError.setHttpStatus(httpStatusCode);


        return serviceError;
    }

    /**
     * Matching uses instanceof, so subclasses of SocketTimeoutException or UnknownHostException
     * get those messages. Every other exception falls to the generic service exception entry.
     */
    private String getUserMessageForException(Exception exc) {
        String userMessage = null;

        if (exc instanceof SocketTimeoutException) {
            userMessage = getUserMessageFromDefaultExceptions(exceptions, SOCKET_TIMEOUT_EXCEPTION);
        } else if (exc instanceof UnknownHostException) {
            userMessage = getUserMessageFromDefaultExceptions(exceptions, UNKNOWN_HOST_EXCEPTION);
        } else {
            userMessage = getUserMessageFromDefaultExceptions(exceptions, SERVICE_EXCEPTION);
        }

        return userMessage;
    }

    private String getUserMessage(TagValuphoneExceptions exceptions, String valuephoneException, String serviceMethodName, String typePattern, int httpStatusCode) {
        String userMessage = null;

        // Precedence is HTTP 401/503 first, then the two generic ids that are looked up only in
        // defaults, then the entry for the specific service method.
        if (httpStatusCode == 401 || httpStatusCode == 503) {
            userMessage = getUserMessageFromDefaults(exceptions, httpStatusCode);
        } else if (valuephoneException != null && (valuephoneException.equals(ILLEGAL_STATE_EXCEPTION) || valuephoneException.equals(SERVICE_EXCEPTION))) {
            userMessage = getUserMessageFromDefaultExceptions(exceptions, valuephoneException);
        } else {
            userMessage = getUserMessageFromExceptions(exceptions, valuephoneException, serviceMethodName, typePattern);
        }

        return userMessage;
    }

    /**
     * Returns null when the catalogue, the key, the service entry or its exceptions list is
     * missing. With a pattern from the fault, only entries that declare a pattern are considered;
     * without one, the first entry with a matching id wins regardless of its pattern.
     */
    private String getUserMessageFromExceptions(TagValuphoneExceptions exceptions, String valuephoneException, String serviceMethodName, String typePattern) {
        String userMessage = null;
        if (exceptions != null && serviceMethodName != null) {
            TagService tagService = getServiceById(exceptions, serviceMethodName);
            if (tagService != null) {
                TagExceptions tagExceptions = tagService.getExceptions();
                if (tagExceptions != null) {
                    List<TagException> exceptionsList = tagExceptions.getExceptionsList();
                    if (typePattern != null) {
                        userMessage = getUserMessageFromExceptionsWithPattern(exceptionsList, valuephoneException, typePattern);
                    } else {
                        userMessage = getUserMessageFromExceptionsWithoutPattern(exceptionsList, valuephoneException);
                    }
                }
            }
        }

        return userMessage;
    }

    /**
     * First service whose id equals the "service.method" key, or null.
     */
    private TagService getServiceById(TagValuphoneExceptions exceptions, String serviceClassNameAndMethodName) {
        if (exceptions.getServices() != null) {
            List<TagService> servicesList = exceptions.getServices().getServicesList();
            for (TagService tagService : servicesList) {
                if (tagService.getId().equals(serviceClassNameAndMethodName))
                    return tagService;
            }
        }
        return null;
    }

    private String getUserMessageFromDefaultExceptions(TagValuphoneExceptions exceptions, String valuephoneException) {
        List<TagException> exceptionsList = exceptions.getDefaults().getExceptions().getExceptionsList();
        return getUserMessageFromExceptionsWithoutPattern(exceptionsList, valuephoneException);
    }

    /**
     * Takes the first entry whose id matches. If that entry has no messages, the search stops with
     * null instead of trying later entries.
     */
    private String getUserMessageFromExceptionsWithoutPattern(List<TagException> exceptionsList, String valuephoneException) {
        for (TagException tagException : exceptionsList) {
            if (!tagException.getId().equals(valuephoneException))
                continue;

            if (tagException == null || tagException.getMessages() == null)
                break;
            return getMessageByLanguage(tagException.getMessages().getMessagesList());
        }
        return null;
    }

    /**
     * The XML pattern is HTML-decoded before comparison, so an entry written as "a&amp;b" matches
     * a fault value "a&b". The first entry matching both id and pattern wins.
     */
    private String getUserMessageFromExceptionsWithPattern(List<TagException> exceptionsList, String valuephoneException, String typePattern) {
        for (TagException tagException : exceptionsList) {
            if (!tagException.getId().equals(valuephoneException) || tagException.getTypePattern() == null)
                continue;

            String parsedPattern = parseTypePattern(tagException.getTypePattern());
            if (parsedPattern.equals(typePattern)) {
                return getMessageByLanguage(tagException.getMessages().getMessagesList());
            }

        }
        return null;
    }

    /**
     * Tries an exact language code match (e.g. "de") first, then the first "en" entry. A null list
     * gives null.
     */
    private String getMessageByLanguage(List<TagMessage> listMessages) {
        TagMessage messageForDeviceLanguage = null, messageForDefaultLanguage;
        if (listMessages != null) {
            for (TagMessage itTag : listMessages) {
                if (itTag.getLanguage().equals(deviceLanguage)) {
                    messageForDeviceLanguage = itTag;
                    break;
                }
            }

            if (messageForDeviceLanguage == null) {
                for (TagMessage itTag : listMessages) {
                    if (itTag.getLanguage().equals("en")) {
                        messageForDefaultLanguage = itTag;
                        messageForDeviceLanguage = messageForDefaultLanguage;
                        break;
                    }
                }
            }
            return messageForDeviceLanguage.getText();
        }
        return null;
    }

    /**
     * A null catalogue gives null, and so does an unknown status code, through getStatusById and
     * getMessageByStatus.
     */
    private String getUserMessageFromDefaults(TagValuphoneExceptions exceptions, int httpStatusCode) {
        TagStatus status;

        if (exceptions != null) {
            List<TagStatus> listHttpStatus = exceptions.getDefaults().getHttpStatus()
                    .getStatusList();
            status = getStatusById(listHttpStatus, httpStatusCode);
            return getMessageByStatus(status, deviceLanguage);
        }
        return null;
    }

    private String getMessageByStatus(TagStatus status, String deviceLanguage) {
        if (status != null) {
            List<TagMessage> listMessageForStatus = status.getMessages()
                    .getMessagesList();
            return getMessageByLanguage(listMessageForStatus);
        }

        return null;
    }

    private TagStatus getStatusById(List<TagStatus> listHttpStatus, int httpStatusCode) {
        if (listHttpStatus != null) {
            for (TagStatus itTag : listHttpStatus) {
                if (itTag.getId() == httpStatusCode) {
                    return itTag;
                }
            }
        }
        return null;
    }

    /**
     * Walks the fault detail two levels down. If any second-level element has exactly one child,
     * the search ends at once with null. Otherwise the pattern is the text inside the first child
     * of the first child of that element's "identifiers" element (empty namespace), and a later
     * element overrides an earlier one.
     */
    private static String getTypePattern(SoapFault soapFault) {
        String typePattern = null;
        if (soapFault != null && soapFault.detail != null) {
            for (int j = 0; j < soapFault.detail.getChildCount(); j++) {
                Element element = soapFault.detail.getElement(j);
                if (element != null) {
                    for (int i = 0; i < element.getChildCount(); i++) {
                        Element element1 = element.getElement(i);
                        if (element1 != null) {
                            if (element1.getChildCount() == 1)
                                return null;
                            try {
                                Element typePatternElement = element1.getElement("",
                                        "identifiers");
                                if (typePatternElement != null && typePatternElement.getChildCount() > 0) {
                                    // A non-text node here throws ClassCastException, which the
                                    // catch logs before moving to the next element.
                                    typePattern = (String) typePatternElement.getElement(0).getElement(0).getChild(0);
                                }
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "Error parsing type pattern!!"
                                        + e);
                            }

                        }
                    }
                }
            }
        }

        return typePattern;
    }

    /**
     * The id is the tag name of the last non-null second-level element under the detail. For
     * example, detail > wrapper > ServiceException gives "ServiceException".
     */
    private static String getExceptionId(SoapFault soapFault) {
        String valuephoneException = null;
        if (soapFault != null && soapFault.detail != null) {
            for (int j = 0; j < soapFault.detail.getChildCount(); j++) {
                Element element = soapFault.detail.getElement(j);
                if (element != null) {
                    for (int i = 0; i < element.getChildCount(); i++) {
                        Element element1 = element.getElement(i);
                        if (element1 != null) {
                            valuephoneException = element1.getName();
                        }
                    }
                }
            }
        }

        return valuephoneException;
    }

    /**
     * Any parse failure is logged and null is returned, so every caller has to expect null.
     */
    private static TagValuphoneExceptions getValuephoneExceptionsFromXML(Context context) {
        TagValuphoneExceptions exceptions = null;
        InputStream inputStream = getInputStreamFromXml(context);
        Serializer persister = new Persister();
        try {
            exceptions = persister.read(TagValuphoneExceptions.class, inputStream);
        } catch (Exception e) {
            Log.e(ErrorHandlerLayer.LOG_TAG, "Parsing error for Error handling XML : " + e.getMessage());
        }
        return exceptions;
    }

    private static InputStream getInputStreamFromXml(Context context) {
        InputStream is;
        is = context.getResources().openRawResource(R.raw.valuephone_exceptions);
        return is;
    }

    /**
     * Null becomes an empty string, so the equals in the caller cannot throw.
     */
    private static String parseTypePattern(String typePattern) {
        if (typePattern != null) {
            return Html.fromHtml(typePattern).toString();
        }
        return "";
    }

}
