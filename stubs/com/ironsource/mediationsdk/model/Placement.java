// Stand-in for the IronSource mediation SDK, an ad service not served here: the placement a reward
// was granted for.
package com.ironsource.mediationsdk.model;

/**
 * Carries no reward name or amount, unlike IronSource's.
 */
public class Placement {
}
