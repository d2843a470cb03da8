/*
 * Immutable description of one social option: its name, drawable and color resource ids, two
 * button labels, a flag that disables the first button, and the SocialType that identifies it.
 */
package com.alvolor.watchxpetandroid.models;

public class SocialSelectionItem {

    public final String socialName;
    public final int socialDrawableID;
    public final int socialColorID;
    public final String socialButton1Text;
    public final String socialButton2Text;
    public final boolean socialButton1Disabled;

    public final SocialType socialType;

    /**
     * The argument order differs from the field order: the two text labels come before the
     * drawable and color ids, and the disabled flag comes last, so positional calls must follow
     * this signature.
     */
    public SocialSelectionItem(String socialName, String socialButton1Text, String socialButton2Text, int socialDrawableID, int socialColorID, SocialType socialType, boolean socialButton1Disabled) {
        this.socialName = socialName;
        this.socialButton1Text = socialButton1Text;
        this.socialButton2Text = socialButton2Text;
        this.socialDrawableID = socialDrawableID;
        this.socialColorID = socialColorID;
        this.socialType = socialType;
        this.socialButton1Disabled = socialButton1Disabled;
    }

    public String getSocialButton1Text() {
        return socialButton1Text;
    }

    public String getSocialButton2Text() {
        return socialButton2Text;
    }

    public int getSocialColorID() {
        return socialColorID;
    }

    public int getSocialDrawableID() {
        return socialDrawableID;
    }

    public String getSocialName() {
        return socialName;
    }

    public SocialType getSocialType() {
        return socialType;
    }

    /**
     * Only the first button has a disabled flag; the second has no matching field.
     */
    public boolean isSocialButton1Disabled() {
        return socialButton1Disabled;
    }
}
