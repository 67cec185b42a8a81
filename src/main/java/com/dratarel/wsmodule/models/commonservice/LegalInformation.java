/*
 * Describes one legal text for the user: its id and page id, title, language and the LegalActions
 * allowed on it. The public constructor fills it from a SoapObject and builds validActions as a
 * ValidActions from the nested element. It can also be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor use the same field order, and CREATOR
 * connects them. getPropertyInfo declares five property names and types for ksoap2.
 */
package com.dratarel.wsmodule.models.commonservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class LegalInformation extends AttributeContainer implements KvmSerializable, Parcelable {

    private static final String ID_SOAP_KEY = "id";
    private static final String PAGE_ID_SOAP_KEY = "pageId";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String VALID_ACTIONS_SOAP_KEY = "validActions";
    private static final String LANGUAGE_SOAP_KEY = "language";

    private Integer id;
    private Integer pageId;
    private String title;
    private List<LegalAction> validActions;
    private String language;

    public LegalInformation() {
        super();
    }

    /**
     * Every key is optional, so absent keys leave their fields null. id and pageId are parsed with
     * Integer.valueOf, so "12" gives 12 and non-numeric text throws NumberFormatException.
     */
    public LegalInformation(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null)
            return;

        SoapObject soap = (SoapObject) soapObject;

        if (soap.hasProperty(ID_SOAP_KEY)) {
            id = Integer.valueOf(soap.getPropertyAsString(ID_SOAP_KEY));
        }

        if (soap.hasProperty(PAGE_ID_SOAP_KEY)) {
            pageId = Integer.valueOf(soap.getPropertyAsString(PAGE_ID_SOAP_KEY));
        }

        if (soap.hasProperty(TITLE_SOAP_KEY)) {
            title = soap.getPropertyAsString(TITLE_SOAP_KEY);
        }

        if (soap.hasProperty(VALID_ACTIONS_SOAP_KEY)) {
            Object obj = soap.getProperty(VALID_ACTIONS_SOAP_KEY);
            // The ValidActions constructor converts the nested element with the same envelope, and
            // the result is held through the List<LegalAction> field.
            validActions = new ValidActions(obj, envelope);
        }

        if (soap.hasProperty(LANGUAGE_SOAP_KEY)) {
            language = soap.getPropertyAsString(LANGUAGE_SOAP_KEY);
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: id, pageId, title, the
     * action list and language. Changing one side without the other shifts every later field.
     * readValue returns null for ids that were written as null.
     */
    protected LegalInformation(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        pageId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is created first. After a
        // round trip through a Parcel, validActions is therefore an ArrayList.
        validActions = new ArrayList<LegalAction>();
        in.readList(validActions, LegalAction.class.getClassLoader());
        language = in.readString();
    }

    /**
     * Unboxing id makes this throw NullPointerException while id is null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getPageId() {
        return pageId;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LegalAction> getValidActions() {
        return validActions;
    }

    public void setValidActions(List<LegalAction> validActions) {
        this.validActions = validActions;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = Integer.class;
                info.namespace = "";
                break;
            case 1:
                info.name = PAGE_ID_SOAP_KEY;
                info.type = Integer.class;
                info.namespace = "";
                break;
            case 2:
                info.name = TITLE_SOAP_KEY;
                info.type = String.class;
                info.namespace = "";
                break;
            case 3:
                info.name = VALID_ACTIONS_SOAP_KEY;
                // The action list is declared with Vector as its type.
                info.type = Vector.class;
                info.namespace = "";
                break;
            case 4:
                info.name = LANGUAGE_SOAP_KEY;
                info.type = String.class;
                info.namespace = "";
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt so that a null Integer survives the round trip.
        dest.writeValue(id);
        dest.writeValue(pageId);
        dest.writeString(title);
        // Each LegalAction element is written as a Serializable value, since enums are
        // Serializable, and the constructor reads it back with LegalAction's class loader.
        dest.writeList(validActions);
        dest.writeString(language);
    }

    /**
     * Android looks up this static field to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LegalInformation> CREATOR = new Parcelable.Creator<LegalInformation>() {
        @Override
        public LegalInformation createFromParcel(Parcel in) {
            return new LegalInformation(in);
        }

        @Override
        public LegalInformation[] newArray(int size) {
            return new LegalInformation[size];
        }
    };
}
