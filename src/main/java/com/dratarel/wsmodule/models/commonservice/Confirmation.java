/*
 * Records one user decision on a legal text: an integer id and a LegalAction. The constructor
 * reads both values from a SoapObject as strings, parses the id with Integer.valueOf and parses
 * the action with LegalAction.fromString. The KvmSerializable methods write them back as an
 * integer "id" and a string "legalAction" holding the enum constant's name. Confirmations requests
 * one of these from the envelope for each container child of its list.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Confirmation extends AttributeContainer implements Serializable, KvmSerializable {

    private static final String ID_SOAP_KEY = "id";
    private static final String LEGAL_ACTION_SOAP_KEY = "legalAction";

    private Integer id;
    private LegalAction legalAction;

    public Confirmation() {
        super();
    }

    public Confirmation(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null)
            return;

        SoapObject soap = (SoapObject) soapObject;

        if (soap.hasProperty(ID_SOAP_KEY)) {
            // The text "7" gives 7, while non-numeric text such as "7x" makes Integer.valueOf
            // throw NumberFormatException.
            id = Integer.valueOf(soap.getPropertyAsString(ID_SOAP_KEY));
        }

        if (soap.hasProperty(LEGAL_ACTION_SOAP_KEY)) {
            // LegalAction.fromString maps unknown names to NONE, so legalAction is never null when
            // the key is present.
            legalAction = LegalAction.fromString(soap.getPropertyAsString(LEGAL_ACTION_SOAP_KEY));
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LegalAction getLegalAction() {
        return legalAction;
    }

    public void setLegalAction(LegalAction legalAction) {
        this.legalAction = legalAction;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return id;
            case 1:
                // The action is sent as its constant name, for example AGREED becomes "AGREED",
                // which fromString reads back. legalAction must be set before serialising, because
                // name() is called on it.
                return legalAction.name();
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // There is no default case, so any other index leaves info unchanged.
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                info.namespace = "";
                break;
            case 1:
                info.name = LEGAL_ACTION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                info.namespace = "";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
