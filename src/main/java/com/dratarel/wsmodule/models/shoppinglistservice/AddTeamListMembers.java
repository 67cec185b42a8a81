/*
 * Builds the request that adds user accounts to a team shopping list, and parses the same shape
 * from a SoapObject. Unlike the fixed-size models, its property count grows with the user list:
 * index 0 is the list id and each later index is one user id, written as repeated userId elements.
 * Both constructors start from id 0 and an empty list, so userId is not null unless a caller sets
 * it to null.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Class for adding members to a team shopping list
 */
public class AddTeamListMembers extends AttributeContainer implements KvmSerializable, Serializable {


    /**
     * Shopping list id
     */
    public Integer shoppingListId;
    public Integer getShoppingListId() {
        return shoppingListId;
    }
    public void setShoppingListId(Integer shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    /**
     * User ID of the account to be added to the Shopping List
     */
    public ArrayList<Integer> userId;
    public ArrayList<Integer> getUserId() {
        return userId;
    }
    public void setUserId(ArrayList<Integer> userId) {
        this.userId = userId;
    }

    public AddTeamListMembers(){
        this.shoppingListId = 0;
        this.userId = new ArrayList<Integer>();
    }

    public AddTeamListMembers(Object aObject, ExtendedSoapSerializationEnvelope aSoapEnvelope){

        this.shoppingListId = 0;
        this.userId = new ArrayList<Integer>();

        if(aObject == null)
            return;

        SoapObject tSoapObject = (SoapObject)aObject;

        // Reads the id either from a SoapPrimitive's text or from an Integer the parser has
        // already unboxed. If the element is absent, the id stays 0.
        if(tSoapObject.hasProperty("shoppingListId")) {

            Object obj = tSoapObject.getProperty("shoppingListId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    shoppingListId = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Integer) {
                shoppingListId = (Integer) obj;
            }
        }

        // hasProperty only decides whether to scan. Every child of the SoapObject is then walked
        // and each one named userId is parsed, so <userId>7</userId><userId>9</userId> yields [7,
        // 9]. Children with null values are skipped, and non-numeric text throws
        // NumberFormatException.
        if(tSoapObject.hasProperty("userId")) {

            int couId = tSoapObject.getPropertyCount();
            userId =  new ArrayList<Integer>();

            for (int i = 0; i < couId; i++) {

                PropertyInfo propertyInfo = new PropertyInfo();
                tSoapObject.getPropertyInfo(i, propertyInfo);
                if (propertyInfo.getValue()!= null && propertyInfo.name.equals("userId")) {

                    Integer u = Integer.parseInt(propertyInfo.getValue().toString());
                    userId.add(u);
                }
            }
        }
    }

    /**
     * With two users the count is 3: index 0 returns the list id, index 1 returns userId.get(0)
     * and index 2 returns userId.get(1). Any other index returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {

        if(propertyIndex == 0)
            return shoppingListId;
        if(propertyIndex >=1 && propertyIndex < userId.size() + 1)
            return userId.get(propertyIndex - 1);

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1 + userId.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo propertyInfo) {

        if(index == 0) {

            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "shoppingListId";
            propertyInfo.namespace= "";
        }

        if(index >= 1 && index <= userId.size() + 1) {

            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "userId";
            propertyInfo.namespace= "";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
