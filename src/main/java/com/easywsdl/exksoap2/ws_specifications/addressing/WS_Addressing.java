/*
 * Holds the settings read by WSAddressingImplementation.Apply, which uses Enabled, Action, To,
 * ReplyTo and referenceParameters but not From or FaultTo.
 */
package com.easywsdl.exksoap2.ws_specifications.addressing;

import java.util.ArrayList;

import valuephone.kxml2.kdom.Element;

public class WS_Addressing {


    public boolean Enabled;
    public String Action;
    public String From;
    public String To;
    public String ReplyTo;
    public String FaultTo;
    public ArrayList<Element> referenceParameters = new ArrayList<>();
}
