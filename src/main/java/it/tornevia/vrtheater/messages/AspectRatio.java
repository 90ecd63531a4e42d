/*
 * Describes an aspect ratio by its parts, panoramic flag, float and string forms, and the ratios
 * derived from it.
 */
package it.tornevia.vrtheater.messages;

/**
 * Aspect ratio encapsulation.
 */
public interface AspectRatio {
    
    
    int getNumerator();
    
    
    int getDenominator();
    
    
    boolean isPanoramic();
    
    
    float getFloatRatio();
    
    
    String asString();
    
    
    AspectRatio switchPanoramicType();
    
    
    AspectRatio nextRatio();
    
}
