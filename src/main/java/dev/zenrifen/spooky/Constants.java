/*
 * Holds the mod id used in every resource identifier and a shared logger named after MOD_NAME.
 */
package dev.zenrifen.spooky;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "spooky";
    public static final String MOD_NAME = "ImmersiveCaveAmbience";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
