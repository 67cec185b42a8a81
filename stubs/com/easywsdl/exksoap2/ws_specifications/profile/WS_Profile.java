// Stands in for the missing ExKsoap2 class com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile.
package com.easywsdl.exksoap2.ws_specifications.profile;

import com.easywsdl.exksoap2.ws_specifications.addressing.WS_Addressing;

public class WS_Profile {

    public WS_Addressing Addressing;
}
