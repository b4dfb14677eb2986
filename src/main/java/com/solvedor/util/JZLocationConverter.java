/*
 * convert always passes through GCJ02: the source is brought to GCJ02 and then turned into the
 * target. WGS84 and GCJ02 differ by a series offset scaled to degrees by the ellipsoid's radii of
 * curvature. BD09 differs from GCJ02 by a small polar twist plus a fixed shift.
 */
package com.solvedor.util;

/**
 * Converts coordinates between WGS84 (GPS), GCJ02 (China's offset grid) and BD09 (Baidu).
 */
public class JZLocationConverter {

    /**
     * These are used as the ellipsoid's semi-major axis and squared eccentricity in offset's
     * curvature terms.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static class LatLng {
        public double latitude;
        public double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /** from and to are "WGS84", "GCJ02" or "BD09"; other names leave the point as it is. */
    public static LatLng convert(LatLng point, String from, String to) {
        LatLng gcj;
        if ("WGS84".equalsIgnoreCase(from)) {
            gcj = wgs84ToGcj02(point);
        } else if ("BD09".equalsIgnoreCase(from)) {
            gcj = bd09ToGcj02(point);
        } else if ("GCJ02".equalsIgnoreCase(from)) {
            gcj = point;
        } else {
            // An unknown source name returns the same point object.
            return point;
        }
        if ("WGS84".equalsIgnoreCase(to)) {
            return gcj02ToWgs84(gcj);
        } else if ("BD09".equalsIgnoreCase(to)) {
            return gcj02ToBd09(gcj);
        } else if ("GCJ02".equalsIgnoreCase(to)) {
            return gcj;
        }
        // An unknown target name returns the original point, dropping the conversion of from.
        return point;
    }

    private static boolean outOfChina(LatLng p) {
        // Points outside this box pass through the WGS84 and GCJ02 steps unchanged.
        return p.longitude < 72.004 || p.longitude > 137.8347 || p.latitude < 0.8293 || p.latitude > 55.8271;
    }

    private static LatLng offset(LatLng p) {
        double x = p.longitude - 105.0, y = p.latitude - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = p.latitude / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // magic is 1 - e²sin²φ. Latitude uses the meridian radius A(1 - e²)/magic^1.5, and
        // longitude uses the parallel radius A·cosφ/√magic.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        // Holds the two shifts, not a position.
        return new LatLng(dLat, dLng);
    }

    private static LatLng wgs84ToGcj02(LatLng p) {
        if (outOfChina(p)) return p;
        LatLng d = offset(p);
        return new LatLng(p.latitude + d.latitude, p.longitude + d.longitude);
    }

    private static LatLng gcj02ToWgs84(LatLng p) {
        if (outOfChina(p)) return p;
        LatLng d = offset(p);
        // Subtracting the offset taken at the GCJ02 point is a one-step inverse, so a WGS84 →
        // GCJ02 → WGS84 round trip ends close to the start, not exactly on it.
        return new LatLng(p.latitude - d.latitude, p.longitude - d.longitude);
    }

    private static LatLng gcj02ToBd09(LatLng p) {
        double x = p.longitude, y = p.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // The fixed 0.0065 and 0.006 added here are removed first in bd09ToGcj02.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static LatLng bd09ToGcj02(LatLng p) {
        double x = p.longitude - 0.0065, y = p.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
