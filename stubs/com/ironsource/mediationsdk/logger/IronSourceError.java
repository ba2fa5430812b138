// Stand-in for the IronSource mediation SDK, an ad service not served here: why a load or show
// failed.
package com.ironsource.mediationsdk.logger;

/**
 * Holds no error code, unlike IronSource's.
 */
public class IronSourceError {
    private final String _message;

    public IronSourceError(String message) {
        _message = message;
    }

    @Override
    public String toString() {
        return _message;
    }
}
