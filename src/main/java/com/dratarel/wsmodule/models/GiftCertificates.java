/*
 * Holds a list of gift certificates as a Vector and maps it to ksoap2. It reads each complex child
 * of a SoapObject into a GiftCertificate and exposes the elements back as indexed properties.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class GiftCertificates extends Vector<GiftCertificate>
      implements KvmSerializable {

   public GiftCertificates(){}
   
   @SuppressWarnings("deprecation")
   GiftCertificates(Object data, ExtendedSoapSerializationEnvelope envelope){
      
      if (data == null)
      {
    	  return;
      }
       
      SoapObject inSoap = (SoapObject)data;
       
      int i = 0;
      for(i=0;i < inSoap.getPropertyCount(); i++)
      {
         Object o = inSoap.getProperty(i);
         // Children that are not AttributeContainer instances are skipped, so the list can be
         // shorter than the child count.
         if(o != null &&  o instanceof AttributeContainer){   
            add((GiftCertificate)envelope.get((AttributeContainer)inSoap.getProperty(i), GiftCertificate.class));
         }
      }
   }


   public Object getProperty(int i){               
      return get(i);
   }


   public int getPropertyCount(){
      return size();
   }


   public void getPropertyInfo(int i, Hashtable properties, PropertyInfo pi){
      // Every element gets the same name and type, whatever its index.
      pi.name="gc";
      pi.type = GiftCertificate.class;
      pi.namespace = "";
   }
   
   public void setProperty(int index, Object value){}


}
