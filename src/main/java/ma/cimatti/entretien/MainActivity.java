/*
 * Runs the app as Capacitor's BridgeActivity, inheriting all behavior without additions.
 */
package ma.cimatti.entretien;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
