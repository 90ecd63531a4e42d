package it.tornevia.vrtheater;

import com.google.common.base.Optional;

/**
 * An indexed collection of named presets that can be applied.
 */
public interface Presets {

	int getCount();

	String getName( int index );

	void applyPreset( int index );

	/**
	 * An absent value means there is no warning for that preset.
	 */
	Optional<String> getWarningMessage(int index);

	Optional<String> getContinueButtonMessage(int index);
}
