/*
 * Adds WS-Addressing header elements to an outgoing SOAP envelope, using the profile given to
 * setWSProfile. Apply keeps any headers already on the envelope and appends Action, MessageID,
 * ReplyTo, To and the profile's reference parameters after them. It then writes the combined array
 * back to headerOut. Every path through Apply that finds a profile also sets it to null, so one
 * setWSProfile call affects at most one envelope.
 */
package com.easywsdl.exksoap2.ws_specifications.addressing;

import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import valuephone.ksoap2.SoapEnvelope;
import valuephone.kxml2.kdom.Element;
import valuephone.kxml2.kdom.Node;

public class WSAddressingImplementation {

    public static final String Anonymous = "http://www.w3.org/2005/08/addressing/anonymous";
    public static final String WS_AddressingNS = "http://www.w3.org/2005/08/addressing";

    private static final int WS_AddressingStandardHeaderCount = 4;

    /**
     * Null means Apply leaves the envelope alone, so it must be set again before each envelope
     * that should carry addressing headers.
     */
    WS_Profile profile;


    public void setWSProfile(WS_Profile p)
    {
        profile = p;
    }

    public void Apply(SoapEnvelope envelope)
    {
        if (profile == null) return;

        // The profile is consumed by every call, even when addressing is not applied.
        if (profile.Addressing == null) { profile = null; return; }
        if (!profile.Addressing.Enabled) { profile = null; return; }


        // Existing headers go first so the addressing elements follow them; a null headerOut
        // simply starts an empty list.
        List<Element> newHeaderList = new ArrayList<>();

        if (envelope.headerOut != null)
            newHeaderList.addAll(Arrays.asList(envelope.headerOut));

        Element action = new Element().createElement(WS_AddressingNS, "Action");
        action.setAttribute(envelope.env, "mustUnderstand", "1");
        action.addChild(Node.TEXT, profile.Addressing.Action);
        newHeaderList.add(action);


        Element messageId = new Element().createElement(WS_AddressingNS, "MessageID");
        // Each call draws a fresh random UUID, giving text of the form urn:uuid: followed by the
        // 36-character UUID string.
        messageId.addChild(Node.TEXT, "urn:uuid:" + UUID.randomUUID().toString());
        newHeaderList.add(messageId);


        Element replyTo = new Element().createElement(WS_AddressingNS, "ReplyTo");
        Element address = new Element().createElement(WS_AddressingNS, "Address");
        replyTo.addChild(Node.ELEMENT, address);
        // A null ReplyTo falls back to the anonymous address constant.
        address.addChild(Node.TEXT,
                profile.Addressing.ReplyTo != null ? profile.Addressing.ReplyTo : Anonymous);
        newHeaderList.add(replyTo);


        Element to = new Element().createElement(WS_AddressingNS, "To");
        to.setAttribute(envelope.env, "mustUnderstand", "1");
        to.addChild(Node.TEXT, profile.Addressing.To);
        newHeaderList.add(to);


        if (profile.Addressing.referenceParameters != null)
            for (int i = 0; i < profile.Addressing.referenceParameters.size(); i++)
            {
                Element e = profile.Addressing.referenceParameters.get(i);
                // The profile's own elements are marked and added, so the attribute stays on them
                // after the call returns.
                e.setAttribute(WS_AddressingNS, "IsReferenceParameter", "true");
                newHeaderList.add(e);
            }

        // With an empty or null reference-parameter list, headerOut ends up exactly four elements
        // longer than before.
        envelope.headerOut = newHeaderList.toArray(new Element[newHeaderList.size()]);
        profile = null;
    }
}
