/*
 * Carries the answer chosen for one item conflict: the conflicting item's hash, the chosen
 * Solution and an optional new name. The SoapObject constructor reads each value either from a
 * SoapPrimitive's text or from an object that already has the right type, and converts the
 * solution through Solution.fromString. For output, the solution is sent as its toString text, and
 * all three properties are declared as strings at indices 0 to 2.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Class for the chosen solution of an item conflict
 */
public class ConflictSolution extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Hash of the item that have a conflict
     */
    public String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }


    /**
     * Solution
     */
    public Solution solution;

    public Solution getSolution() {
        return solution;
    }

    public void setSolution(Solution solution) {
        this.solution = solution;
    }


    /**
     * New name
     */
    public String newName;

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }


    public ConflictSolution() {
    }

    /**
     * A null aObject gives an object with all three fields null. Any field whose element is absent
     * or has an unexpected type also stays null.
     */
    public ConflictSolution(Object aObject, ExtendedSoapSerializationEnvelope aSoapEnvelope) {

        if (aObject == null)
            return;

        SoapObject tSoapObject = (SoapObject) aObject;

        if (tSoapObject.hasProperty("hash")) {

            Object obj = tSoapObject.getProperty("hash");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    hash = j.toString();
            } else if (obj != null && obj instanceof String) {
                hash = (String) obj;
            }
        }

        if (tSoapObject.hasProperty("solution")) {

            Object obj = tSoapObject.getProperty("solution");
            // The solution arrives as text and is turned into a Solution by Solution.fromString.
            // An object that is already a Solution is taken as is.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    solution = Solution.fromString(j.toString());
            } else if (obj != null && obj instanceof Solution) {
                solution = (Solution) obj;
            }
        }

        if (tSoapObject.hasProperty("newName")) {

            Object obj = tSoapObject.getProperty("newName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    newName = j.toString();
            } else if (obj != null && obj instanceof String) {
                newName = (String) obj;
            }
        }
    }

    /**
     * Index 1 calls solution.toString(), so a solution must be set before this object is
     * serialized. Index 2 returns SoapPrimitive.NullSkip in place of a null new name, while a null
     * hash at index 0 is returned as plain null.
     */
    @Override
    public Object getProperty(int propertyIndex) {

        switch (propertyIndex) {
            case 0:
                return hash;
            case 1:
                return solution.toString();
            case 2:
                return (newName == null) ? SoapPrimitive.NullSkip : newName;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * All three properties are declared as STRING_CLASS, matching getProperty, which hands out the
     * solution as text rather than as a Solution.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo propertyInfo) {

        switch (index) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "hash";
                propertyInfo.namespace = "";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "solution";
                propertyInfo.namespace = "";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "newName";
                propertyInfo.namespace = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
