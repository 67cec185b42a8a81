/*
 * Holds one recipe step: its number, image id, name, description and video URL. It converts the
 * step between a ksoap2 SoapObject and the indexed property form the serializer reads. The
 * constructor copies each named property it finds, parsing text into Integer for number and
 * imageId and taking text unchanged for the string fields. For output, getProperty,
 * getPropertyInfo and getPropertyCount share the index order number, imageId, name, description,
 * videoUrl (0 to 4), so adding a field means changing all three together.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeStep extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * All five fields are null until they are set or read from a response that contains them.
     */
    private Integer number;
    private Integer imageId;
    private String name;
    private String description;
    private String videoUrl;

    public RecipeStep() {}

    /**
     * A null o returns at once and leaves every field null. Otherwise o is cast to SoapObject, so
     * any other type throws ClassCastException.
     */
    public RecipeStep (Object o, ExtendedSoapSerializationEnvelope envelope)
    {
        if (o == null)
        {
            return;
        }

        SoapObject so = (SoapObject)o;

        // Each property is optional: when hasProperty is false, the field keeps null and the next
        // property is tried.
        if (so.hasProperty("number"))
        {
            Object objReView = so.getProperty("number");
            // Only an object whose class is exactly SoapPrimitive is parsed from its text. For
            // example, "3" becomes 3, while text such as "3a" throws NumberFormatException and
            // aborts the whole construction.
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    number = (Integer) Integer.parseInt(j.toString());
                }
            }
            else if (objReView != null && objReView instanceof Integer)
            {
                number = (Integer)objReView;
            }
        }

        if (so.hasProperty("imageId"))
        {
            Object objReView = so.getProperty("imageId");
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    imageId = (Integer) Integer.parseInt(j.toString());
                }
            }
            else if (objReView != null && objReView instanceof Integer)
            {
                imageId = (Integer)objReView;
            }
        }

        if (so.hasProperty("name"))
        {
            Object objReView = so.getProperty("name");
            // For the string fields, the SoapPrimitive's text is used unchanged, and a value that
            // is already a String is accepted directly.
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

        if (so.hasProperty("description"))
        {
            Object objReView = so.getProperty("description");
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    description = j.toString();
                }
            }
            else if (objReView != null && objReView instanceof String)
            {
                description = (String)objReView;
            }
        }

        if (so.hasProperty("videoUrl"))
        {
            Object objReView = so.getProperty("videoUrl");
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    videoUrl = j.toString();
                }
            }
            else if (objReView != null && objReView instanceof String)
            {
                videoUrl = (String)objReView;
            }
        }
    }

    public Integer getNumber()
    {
        return this.number;
    }

    public void setNumber(Integer value)
    {
        this.number = value;
    }

    public Integer getImageId()
    {
        return this.imageId;
    }

    public void setImageId(Integer value)
    {
        this.imageId = value;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String value)
    {
        this.description = value;
    }

    public String getVideoUrl()
    {
        return this.videoUrl;
    }

    public void setVideoUrl(String value)
    {
        this.videoUrl = value;
    }

    @Override
    public Object getProperty(int index)
    {
        // Returns null outside 0 to 4, the range set by getPropertyCount.
        if (index == 0)
        {
            return this.number;
        }

        if (index == 1)
        {
            // A null imageId is replaced by the library's NullSkip marker, and the same swap is
            // made for name and videoUrl. By contrast, number at index 0 and description at index
            // 3 are returned even when null.
            return this.imageId == null ? SoapPrimitive.NullSkip : this.imageId;
        }

        if (index == 2)
        {
            return this.name == null ? SoapPrimitive.NullSkip : this.name;
        }

        if (index == 3)
        {
            return this.description;
        }

        if (index == 4)
        {
            return this.videoUrl == null ? SoapPrimitive.NullSkip : this.videoUrl;
        }

        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        // The name and type set here for each index must match the value getProperty returns at
        // that same index.
        if (index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "number";
            info.namespace = "";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
        if (index == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "";
        }
        if (index == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "videoUrl";
            info.namespace = "";
        }
    }

    @Override
    public int getPropertyCount()
    {
        // The count is fixed at five, one per field, whether or not the fields are null.
        return 5;
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
