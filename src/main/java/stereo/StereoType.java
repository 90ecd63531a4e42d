/*
 * Serializable named stereo layout whose nextType steps through a fixed four-name cycle.
 */
package stereo;

import java.io.Serializable;

public class StereoType implements Serializable {
    private final String type;

    public StereoType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Matching is exact and case-sensitive, each call returns a fresh instance, and a null type
     * throws NullPointerException in the switch.
     */
    StereoType nextType() {
        switch (type) {
            case "SBS" :  return new StereoType("TOP BOTTOM");
            case "TOP BOTTOM" :  return new StereoType("ANAGLYPH RED/CYAN");
            case "ANAGLYPH RED/CYAN" : return new StereoType("mono");
            case "mono" : return new StereoType("SBS");
            default : throw new IllegalStateException("Unexpected stereo type!");
        }
    }
}
