/*
 * Plain holder that pairs one MobileApplicationRegistration with a MobileDevices list; unlike its
 * neighbours it has no SOAP property mapping, so callers fill it through the setters and both
 * fields stay null until set.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

public class LoginResponse {
    private MobileApplicationRegistration mobileApplicationRegistration;
    private MobileDevices mobileDevices;

    public MobileApplicationRegistration getMobileApplicationRegistration() {
        return mobileApplicationRegistration;
    }

    public MobileDevices getMobileDevices() {
        return mobileDevices;
    }

    public void setMobileApplicationRegistration(MobileApplicationRegistration mobileApplicationRegistration) {
        this.mobileApplicationRegistration = mobileApplicationRegistration;
    }

    public void setMobileDevices(MobileDevices mobileDevices) {
        this.mobileDevices = mobileDevices;
    }
}
