/*
 * Holds a named group of recipe steps and maps it to and from a ksoap2 SoapObject. In that object,
 * the name is one property and each step is a repeated property called step. The constructor reads
 * the name, then scans every child and turns each non-null step child into a RecipeStep through
 * the envelope. In the indexed form used for serialization, index 0 is the name and indexes 1 up
 * to the step count are the steps in list order.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeStepGroup extends AttributeContainer implements KvmSerializable, Serializable {

    private String name;
    /**
     * Starts as an empty list so the counting methods work on a default-built group. It must not
     * be set to null, since getPropertyCount and getProperty call step.size().
     */
    private ArrayList<RecipeStep> step = new ArrayList<>();

    public RecipeStepGroup() {}

    public RecipeStepGroup (Object o, ExtendedSoapSerializationEnvelope envelope)
    {
        if (o == null)
        {
            return;
        }

        SoapObject so = (SoapObject)o;

        if (so.hasProperty("name"))
        {
            Object objReView = so.getProperty("name");
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    name = j.toString();
                }
            }
            else if (objReView != null && objReView instanceof String)
            {
                name = (String)objReView;
            }
        }

        // A response without any step child keeps the initial empty list. Otherwise all children
        // are scanned, because hasProperty only reports whether one exists, and repeated step
        // entries share the same name.
        if (so.hasProperty("step"))
        {
            int counter = so.getPropertyCount();
            this.step = new ArrayList<>();
            for (int i = 0; i < counter; i++)
            {
                PropertyInfo propertyinfo = new PropertyInfo();
                so.getPropertyInfo(i, propertyinfo);

                // Children with a null value, and children named anything other than step (such as
                // name), are skipped.
                if(propertyinfo.getValue() != null)
                {
                    if (propertyinfo.name.equals("step"))
                    {
                        // The envelope converts the raw child into a RecipeStep, so the steps end
                        // up in the order they appear in the response.
                        RecipeStep stepEntity = (RecipeStep) envelope.get(propertyinfo.getValue(), RecipeStep.class);
                        this.step.add(stepEntity);
                    }
                }
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ArrayList<RecipeStep> getStep() {
        return this.step;
    }

    public void setStep(ArrayList<RecipeStep> value)
    {
        this.step = value;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0)
        {
            return this.name;
        }
        else if (index >= 1 && index <(1 + step.size()))
        {
            return this.step.get(index - 1);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // One slot for the name plus one per step, so three steps give 4.
        return 1 + step.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index >= 1 && index <= (1+ step.size()))
        {
            info.type = RecipeStep.class;
            info.name = "step";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
