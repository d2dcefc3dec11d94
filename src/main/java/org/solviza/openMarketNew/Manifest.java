/*
 * Exposes the ad SDK's permission name as a compile-time string constant for lookup in code.
 */
package org.solviza.openMarketNew;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "org.solviza.openMarketNew.openadsdk.permission.TT_PANGOLIN";
        }
    }
