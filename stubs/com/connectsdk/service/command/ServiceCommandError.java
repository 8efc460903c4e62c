// Stand-in for Connect SDK's ServiceCommandError (Connect SDK is not served here): the error a TV command reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {

    public ServiceCommandError(String message) {
        super(message);
    }
}
