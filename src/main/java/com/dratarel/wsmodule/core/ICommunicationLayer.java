/*
 * Declares one method taking old credentials plus previous and current version numbers.
 */
package com.dratarel.wsmodule.core;

interface ICommunicationLayer {
    void updateAuthAndMd5(String old_user, String old_pass, Integer priviousVersion, Integer version);
}
