/*
 * Mutable login state: a Device list plus the mobile application registration record.
 */
package de.raldetec.sdk

import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration

data class LoginStatus(
    var mobileDevices: List<Device>,
    // Mobile Registration Info
    var mobileApplicationRegistration: MobileApplicationRegistration
)
