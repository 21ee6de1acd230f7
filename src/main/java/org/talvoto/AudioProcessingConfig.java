/*
 * Holds one flat set of audio-processing settings, with each field's prefix before the double
 * underscore naming the stage it belongs to. The constructor takes every setting by position and
 * copies most of them unchanged. It turns three int codes into enum values through switches that
 * fall back to the first constant. Getters for those three enum fields return the constant's
 * ordinal, so a valid code passed in comes back as the same int, and any other code comes back as
 * 0. Setters for the enum fields take enum values rather than ints, and nothing in the class
 * validates, clamps or cross-checks any setting.
 */
package org.talvoto;

/**
 * Instances can be changed through the setters, and the fields have package access, so code in
 * org.talvoto can read or write a field directly. Reading an enum field directly gives the enum
 * constant, while its getter gives the ordinal int.
 */
public class AudioProcessingConfig {
    /**
     * Declaration order fixes the ordinals: kRms is 0 and kPeak is 1. The getter returns this
     * ordinal, and the constructor maps code 1 to kPeak, so reordering or inserting constants
     * would change the ints callers get back and break that round trip.
     */
    enum LevelEstimator {
        kRms,
        kPeak
    };
     /**
      * Ordinals follow declaration order: kAdaptiveAnalog 0, kAdaptiveDigital 1, kFixedDigital 2.
      * The constructor's mode codes 1 and 2 and its default match these positions, so adding a
      * constant anywhere but the end shifts the values the getter reports.
      */
     enum Mode {
        kAdaptiveAnalog,
        kAdaptiveDigital,
        kFixedDigital
    };
    /**
     * Ordinals run kLow 0, kModerate 1, kHigh 2, kVeryHigh 3, matching the constructor's level
     * codes 1 to 3 and its default. A new constant must go at the end to keep existing codes and
     * getter results aligned.
     */
    enum Level {
        kLow,
        kModerate,
        kHigh,
        kVeryHigh
    };
    // Pipeline properties
    int pipeline__maximum_internal_processing_rate;
    /**
     * The render and capture multi-channel flags are separate booleans; setting one never changes
     * the other, and the maximum internal processing rate above is a plain int stored with no
     * check for zero or negative values.
     */
    boolean pipeline__multi_channel_render;
    boolean pipeline__multi_channel_capture;

    // Pre-amplifier
    boolean pre_amplifier__enabled;
    /**
     * The gain factor is stored exactly as given, so 0, negative values, infinities and NaN all
     * pass through the constructor and setter unchanged.
     */
    float pre_amplifier__fixed_gain_factor;

    // High-pass filter
    boolean high_pass_filter__enabled;
    /**
     * The full-band flag is kept even when the enabled flag above is false; the class never
     * combines the two, so any rule that one only matters with the other must live in code that
     * reads them.
     */
    boolean high_pass_filter__apply_in_full_band;

    // Echo cancellation
    boolean echo_canceller__enabled;
    /**
     * These echo canceller options are stored independently of echo_canceller__enabled, and the
     * enforce-high-pass flag does not alter high_pass_filter__enabled.
     */
    boolean echo_canceller__mobile_mode;
    boolean echo_canceller__export_linear_aec_output;
    boolean echo_canceller__enforce_high_pass_filtering;

    // Noise suppression
    boolean noise_suppression__enabled;
    /**
     * Set from an int code in the constructor or from an enum value in the setter, and read back
     * as an ordinal by the getter.
     */
    Level noise_suppression__level;
    boolean noise_suppression__analyze_linear_aec_output_when_available;

    // Transient suppression
    boolean transient_suppression__enabled;

    // Voice detection
    boolean voice_detection__enabled;

    // Gain controller 1
    boolean gain_controller1__enabled;
    /**
     * Filled by the constructor's mode switch, so it is never null after construction; only the
     * setter can put a different value here.
     */
    Mode gain_controller1__mode;
    /**
     * Target level and compression gain are ints copied as given, with no range or sign check in
     * either the constructor or the setters.
     */
    int gain_controller1__target_level_dbfs;
    int gain_controller1__compression_gain_db;
    boolean gain_controller1__enable_limiter;
    /**
     * Minimum and maximum analog levels are stored separately, and the class does not compare
     * them, so a minimum above the maximum is kept as passed.
     */
    int gain_controller1__analog_level_minimum;
    int gain_controller1__analog_level_maximum;
    boolean gain_controller1__analog_gain_controller__enabled;
    /**
     * Startup minimum volume and clipped level minimum are stored without comparison against the
     * analog minimum and maximum fields.
     */
    int gain_controller1__analog_gain_controller__startup_min_volume;
    int gain_controller1__analog_gain_controller__clipped_level_min;
    boolean gain_controller1__analog_gain_controller__enable_agc2_level_estimator;
    boolean gain_controller1__analog_gain_controller__enable_digital_adaptive;

    // Gain controller 2
    boolean gain_controller2__enabled;
    /**
     * The fixed digital gain is a float copied unchanged; it is kept whether or not
     * gain_controller2__enabled is true.
     */
    float gain_controller2__fixed_digital__gain_db;
    boolean gain_controller2__adaptive_digital__enabled;
    /**
     * The attack value is stored with no range check.
     */
    float gain_controller2__adaptive_digital__vad_probability_attack;
    /**
     * Filled by the constructor's level_estimator switch, which falls back to kRms, so it is
     * non-null right after construction.
     */
    LevelEstimator gain_controller2__adaptive_digital__level_estimator;
    /**
     * This threshold and the gain applier threshold further down are separate ints that never
     * affect each other; zero and negative counts are stored as given.
     */
    int gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold;
    boolean gain_controller2__adaptive_digital__use_saturation_protector;
    /**
     * Both saturation margins are stored even when use_saturation_protector is false; nothing here
     * adds them or ties them to that flag.
     */
    float gain_controller2__adaptive_digital__initial_saturation_margin_db;
    float gain_controller2__adaptive_digital__extra_saturation_margin_db;
    int gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold;
    /**
     * The maximum gain change rate and maximum output noise level are stored as given, with no
     * check for zero, negative values or NaN.
     */
    float gain_controller2__adaptive_digital__max_gain_change_db_per_second;
    float gain_controller2__adaptive_digital__max_output_noise_level_dbfs;

    // Residual echo detector
    boolean residual_echo_detector__enabled;

    // Level estimation
    boolean level_estimation__enabled;

    // Constructor
    public AudioProcessingConfig(
        int pipeline__maximum_internal_processing_rate,
        boolean pipeline__multi_channel_render,
        boolean pipeline__multi_channel_capture,
        boolean pre_amplifier__enabled,
        float pre_amplifier__fixed_gain_factor,
        boolean high_pass_filter__enabled,
        boolean high_pass_filter__apply_in_full_band,
        boolean echo_canceller__enabled,
        boolean echo_canceller__mobile_mode,
        boolean echo_canceller__export_linear_aec_output,
        boolean echo_canceller__enforce_high_pass_filtering,
        boolean noise_suppression__enabled,
        int level,
        boolean noise_suppression__analyze_linear_aec_output_when_available,
        boolean transient_suppression__enabled,
        boolean voice_detection__enabled,
        boolean gain_controller1__enabled,
        int mode,
        int gain_controller1__target_level_dbfs,
        int gain_controller1__compression_gain_db,
        boolean gain_controller1__enable_limiter,
        int gain_controller1__analog_level_minimum,
        int gain_controller1__analog_level_maximum,
        boolean gain_controller1__analog_gain_controller__enabled,
        int gain_controller1__analog_gain_controller__startup_min_volume,
        int gain_controller1__analog_gain_controller__clipped_level_min,
        boolean gain_controller1__analog_gain_controller__enable_agc2_level_estimator,
        boolean gain_controller1__analog_gain_controller__enable_digital_adaptive,
        boolean gain_controller2__enabled,
        float gain_controller2__fixed_digital__gain_db,
        boolean gain_controller2__adaptive_digital__enabled,
        float gain_controller2__adaptive_digital__vad_probability_attack,
        int level_estimator,
        int gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold,
        boolean gain_controller2__adaptive_digital__use_saturation_protector,
        float gain_controller2__adaptive_digital__initial_saturation_margin_db,
        float gain_controller2__adaptive_digital__extra_saturation_margin_db,
        int gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold,
        float gain_controller2__adaptive_digital__max_gain_change_db_per_second,
        float gain_controller2__adaptive_digital__max_output_noise_level_dbfs,
        boolean residual_echo_detector__enabled,
        boolean level_estimation__enabled
    ) {
        // Arguments are positional and many neighbours share a type, so swapping two booleans or
        // two ints compiles and silently stores each value in the wrong field. Every plain
        // assignment below copies its argument unchanged; only the level, mode and level_estimator
        // codes are translated.
        this.pipeline__maximum_internal_processing_rate = pipeline__maximum_internal_processing_rate;
        this.pipeline__multi_channel_render = pipeline__multi_channel_render;
        this.pipeline__multi_channel_capture = pipeline__multi_channel_capture;

        this.pre_amplifier__enabled = pre_amplifier__enabled;
        this.pre_amplifier__fixed_gain_factor = pre_amplifier__fixed_gain_factor;

        this.high_pass_filter__enabled = high_pass_filter__enabled;
        this.high_pass_filter__apply_in_full_band = high_pass_filter__apply_in_full_band;

        this.echo_canceller__enabled = echo_canceller__enabled;
        this.echo_canceller__mobile_mode = echo_canceller__mobile_mode;
        this.echo_canceller__export_linear_aec_output = echo_canceller__export_linear_aec_output;
        this.echo_canceller__enforce_high_pass_filtering = echo_canceller__enforce_high_pass_filtering;

        this.noise_suppression__enabled = noise_suppression__enabled;
        // Maps the noise level code onto Level so that the getter's ordinal returns the same code.
        // For example, 2 becomes kHigh, whose ordinal is 2.
        switch (level) {
            case 1:
                this.noise_suppression__level = Level.kModerate;
                break;
            case 2:
                this.noise_suppression__level = Level.kHigh;
                break;
            case 3:
                this.noise_suppression__level = Level.kVeryHigh;
                break;
            // Every code outside 1 to 3 lands here, including 0, negatives and large values. For
            // example, 7 becomes kLow, and the getter then reports 0, not 7.
            default:
                this.noise_suppression__level = Level.kLow;
        }
        // Stored after the switch; the order of assignments does not matter, since none reads
        // another field.
        this.noise_suppression__analyze_linear_aec_output_when_available = noise_suppression__analyze_linear_aec_output_when_available;

        this.transient_suppression__enabled = transient_suppression__enabled;

        this.voice_detection__enabled = voice_detection__enabled;

        this.gain_controller1__enabled = gain_controller1__enabled;
        // Translates the mode code. For example, 1 becomes kAdaptiveDigital, whose ordinal 1 is
        // what getGain_controller1__mode later returns.
        switch (mode) {
            case 1:
                this.gain_controller1__mode = Mode.kAdaptiveDigital;
                break;
            case 2:
                this.gain_controller1__mode = Mode.kFixedDigital;
                break;
            // Code 0 and any code other than 1 or 2 choose kAdaptiveAnalog. For example, -1 is
            // read back as 0.
            default:
                this.gain_controller1__mode = Mode.kAdaptiveAnalog;
        }
        // The remaining gain controller 1 values are copied directly; enabling or disabling the
        // controller or its analog part does not clear or adjust them.
        this.gain_controller1__target_level_dbfs = gain_controller1__target_level_dbfs;
        this.gain_controller1__compression_gain_db = gain_controller1__compression_gain_db;
        this.gain_controller1__enable_limiter = gain_controller1__enable_limiter;
        this.gain_controller1__analog_level_minimum = gain_controller1__analog_level_minimum;
        this.gain_controller1__analog_level_maximum = gain_controller1__analog_level_maximum;
        this.gain_controller1__analog_gain_controller__enabled = gain_controller1__analog_gain_controller__enabled;
        this.gain_controller1__analog_gain_controller__startup_min_volume = gain_controller1__analog_gain_controller__startup_min_volume;
        this.gain_controller1__analog_gain_controller__clipped_level_min = gain_controller1__analog_gain_controller__clipped_level_min;
        this.gain_controller1__analog_gain_controller__enable_agc2_level_estimator = gain_controller1__analog_gain_controller__enable_agc2_level_estimator;
        this.gain_controller1__analog_gain_controller__enable_digital_adaptive = gain_controller1__analog_gain_controller__enable_digital_adaptive;

        // The gain controller 2 values are kept regardless of the two enabled flags, so turning a
        // stage off and on again through the setters leaves its other settings intact.
        this.gain_controller2__enabled = gain_controller2__enabled;
        this.gain_controller2__fixed_digital__gain_db = gain_controller2__fixed_digital__gain_db;

        this.gain_controller2__adaptive_digital__enabled = gain_controller2__adaptive_digital__enabled;
        this.gain_controller2__adaptive_digital__vad_probability_attack = gain_controller2__adaptive_digital__vad_probability_attack;

        // Only code 1 selects kPeak, and its ordinal 1 round-trips through the getter.
        switch (level_estimator) {
            case 1:
                this.gain_controller2__adaptive_digital__level_estimator = LevelEstimator.kPeak;
                break;
            // Codes 0, 2 and everything else select kRms. For example, 2 is reported back as 0.
            default:
                this.gain_controller2__adaptive_digital__level_estimator = LevelEstimator.kRms;
        }
        // Frame thresholds, saturation settings and rate limits are copied unchanged. Their values
        // only matter to whatever reads this object.
        this.gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold = gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold;
        this.gain_controller2__adaptive_digital__use_saturation_protector = gain_controller2__adaptive_digital__use_saturation_protector;
        this.gain_controller2__adaptive_digital__initial_saturation_margin_db = gain_controller2__adaptive_digital__initial_saturation_margin_db;
        this.gain_controller2__adaptive_digital__extra_saturation_margin_db = gain_controller2__adaptive_digital__extra_saturation_margin_db;
        this.gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold = gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold;
        this.gain_controller2__adaptive_digital__max_gain_change_db_per_second = gain_controller2__adaptive_digital__max_gain_change_db_per_second;
        this.gain_controller2__adaptive_digital__max_output_noise_level_dbfs = gain_controller2__adaptive_digital__max_output_noise_level_dbfs;

        // The residual echo detector and level estimation flags are the last two constructor
        // arguments, so adding a parameter before them shifts every caller's trailing booleans.
        this.residual_echo_detector__enabled = residual_echo_detector__enabled;

        this.level_estimation__enabled = level_estimation__enabled;
    }

    // Getters
    public int getPipeline__maximum_internal_processing_rate() { return pipeline__maximum_internal_processing_rate; }
    /**
     * Non-enum getters return the stored field as it is, so each one reflects the latest
     * constructor argument or setter call.
     */
    public boolean isPipeline__multi_channel_render() { return pipeline__multi_channel_render; }
    public boolean isPipeline__multi_channel_capture() { return pipeline__multi_channel_capture; }
    public boolean isPre_amplifier__enabled() { return pre_amplifier__enabled; }
    public float getPre_amplifier__fixed_gain_factor() { return pre_amplifier__fixed_gain_factor; }
    public boolean isHigh_pass_filter__enabled() { return high_pass_filter__enabled; }
    public boolean isHigh_pass_filter__apply_in_full_band() { return high_pass_filter__apply_in_full_band; }
    public boolean isEcho_canceller__enabled() { return echo_canceller__enabled; }
    public boolean isEcho_canceller__mobile_mode() { return echo_canceller__mobile_mode; }
    public boolean isEcho_canceller__export_linear_aec_output() { return echo_canceller__export_linear_aec_output; }
    public boolean isEcho_canceller__enforce_high_pass_filtering() { return echo_canceller__enforce_high_pass_filtering; }
    public boolean isNoise_suppression__enabled() { return noise_suppression__enabled; }
    /**
     * Returns the Level ordinal rather than the enum, for example 3 for kVeryHigh. It throws
     * NullPointerException if a null was set through the setter.
     */
    public int getNoise_suppression__level() { return noise_suppression__level.ordinal(); }
    public boolean isNoise_suppression__analyze_linear_aec_output_when_available() { return noise_suppression__analyze_linear_aec_output_when_available; }
    public boolean isTransient_suppression__enabled() { return transient_suppression__enabled; }
    public boolean isVoice_detection__enabled() { return voice_detection__enabled; }
    public boolean isGain_controller1__enabled() { return gain_controller1__enabled; }
    /**
     * Returns the Mode ordinal from 0 to 2, matching the constructor's mode codes. A null stored
     * by the setter makes this call throw NullPointerException.
     */
    public int getGain_controller1__mode() { return gain_controller1__mode.ordinal(); }
    public int getGain_controller1__target_level_dbfs() { return gain_controller1__target_level_dbfs; }
    public int getGain_controller1__compression_gain_db() { return gain_controller1__compression_gain_db; }
    public boolean isGain_controller1__enable_limiter() { return gain_controller1__enable_limiter; }
    public int getGain_controller1__analog_level_minimum() { return gain_controller1__analog_level_minimum; }
    public int getGain_controller1__analog_level_maximum() { return gain_controller1__analog_level_maximum; }
    public boolean isGain_controller1__analog_gain_controller__enabled() { return gain_controller1__analog_gain_controller__enabled; }
    public int getGain_controller1__analog_gain_controller__startup_min_volume() { return gain_controller1__analog_gain_controller__startup_min_volume; }
    public int getGain_controller1__analog_gain_controller__clipped_level_min() { return gain_controller1__analog_gain_controller__clipped_level_min; }
    public boolean isGain_controller1__analog_gain_controller__enable_agc2_level_estimator() { return gain_controller1__analog_gain_controller__enable_agc2_level_estimator; }
    public boolean isGain_controller1__analog_gain_controller__enable_digital_adaptive() { return gain_controller1__analog_gain_controller__enable_digital_adaptive; }
    public boolean isGain_controller2__enabled() { return gain_controller2__enabled; }
    public float getGain_controller2__fixed_digital__gain_db() { return gain_controller2__fixed_digital__gain_db; }
    public boolean isGain_controller2__adaptive_digital__enabled() { return gain_controller2__adaptive_digital__enabled; }
    public float getGain_controller2__adaptive_digital__vad_probability_attack() { return gain_controller2__adaptive_digital__vad_probability_attack; }
    /**
     * Returns 0 for kRms and 1 for kPeak, the same codes the constructor accepts. It throws
     * NullPointerException if the field was set to null.
     */
    public int getGain_controller2__adaptive_digital__level_estimator() { return gain_controller2__adaptive_digital__level_estimator.ordinal(); }
    public int getGain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold() { return gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold; }
    public boolean isGain_controller2__adaptive_digital__use_saturation_protector() { return gain_controller2__adaptive_digital__use_saturation_protector; }
    public float getGain_controller2__adaptive_digital__initial_saturation_margin_db() { return gain_controller2__adaptive_digital__initial_saturation_margin_db; }
    public float getGain_controller2__adaptive_digital__extra_saturation_margin_db() { return gain_controller2__adaptive_digital__extra_saturation_margin_db; }
    public int getGain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold() { return gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold; }
    public float getGain_controller2__adaptive_digital__max_gain_change_db_per_second() { return gain_controller2__adaptive_digital__max_gain_change_db_per_second; }
    public float getGain_controller2__adaptive_digital__max_output_noise_level_dbfs() { return gain_controller2__adaptive_digital__max_output_noise_level_dbfs; }
    public boolean isResidual_echo_detector__enabled() { return residual_echo_detector__enabled; }
    public boolean isLevel_estimation__enabled() { return level_estimation__enabled; }

    // Setters
    public void setPipeline__maximum_internal_processing_rate(int pipeline__maximum_internal_processing_rate) { this.pipeline__maximum_internal_processing_rate = pipeline__maximum_internal_processing_rate; }
    /**
     * Setters assign the field directly, with no validation. The new value is seen only by reads
     * made after the call.
     */
    public void setPipeline__multi_channel_render(boolean pipeline__multi_channel_render) { this.pipeline__multi_channel_render = pipeline__multi_channel_render; }
    public void setPipeline__multi_channel_capture(boolean pipeline__multi_channel_capture) { this.pipeline__multi_channel_capture = pipeline__multi_channel_capture; }
    public void setPre_amplifier__enabled(boolean pre_amplifier__enabled) { this.pre_amplifier__enabled = pre_amplifier__enabled; }
    public void setPre_amplifier__fixed_gain_factor(float pre_amplifier__fixed_gain_factor) { this.pre_amplifier__fixed_gain_factor = pre_amplifier__fixed_gain_factor; }
    public void setHigh_pass_filter__enabled(boolean high_pass_filter__enabled) { this.high_pass_filter__enabled = high_pass_filter__enabled; }
    public void setHigh_pass_filter__apply_in_full_band(boolean high_pass_filter__apply_in_full_band) { this.high_pass_filter__apply_in_full_band = high_pass_filter__apply_in_full_band; }
    public void setEcho_canceller__enabled(boolean echo_canceller__enabled) { this.echo_canceller__enabled = echo_canceller__enabled; }
    public void setEcho_canceller__mobile_mode(boolean echo_canceller__mobile_mode) { this.echo_canceller__mobile_mode = echo_canceller__mobile_mode; }
    public void setEcho_canceller__export_linear_aec_output(boolean echo_canceller__export_linear_aec_output) { this.echo_canceller__export_linear_aec_output = echo_canceller__export_linear_aec_output; }
    public void setEcho_canceller__enforce_high_pass_filtering(boolean echo_canceller__enforce_high_pass_filtering) { this.echo_canceller__enforce_high_pass_filtering = echo_canceller__enforce_high_pass_filtering; }
    public void setNoise_suppression__enabled(boolean noise_suppression__enabled) { this.noise_suppression__enabled = noise_suppression__enabled; }
    /**
     * Takes an enum, not the int code the constructor uses, so callers holding a code must map it
     * themselves. Passing null is accepted here but makes the getter throw.
     */
    public void setNoise_suppression__level(Level noise_suppression__level) { this.noise_suppression__level = noise_suppression__level; }
    public void setNoise_suppression__analyze_linear_aec_output_when_available(boolean noise_suppression__analyze_linear_aec_output_when_available) { this.noise_suppression__analyze_linear_aec_output_when_available = noise_suppression__analyze_linear_aec_output_when_available; }
    public void setTransient_suppression__enabled(boolean transient_suppression__enabled) { this.transient_suppression__enabled = transient_suppression__enabled; }
    public void setVoice_detection__enabled(boolean voice_detection__enabled) { this.voice_detection__enabled = voice_detection__enabled; }
    public void setGain_controller1__enabled(boolean gain_controller1__enabled) { this.gain_controller1__enabled = gain_controller1__enabled; }
    /**
     * Accepts any Mode constant or null; the getter converts the stored constant back to its
     * ordinal.
     */
    public void setGain_controller1__mode(Mode gain_controller1__mode) { this.gain_controller1__mode = gain_controller1__mode; }
    public void setGain_controller1__target_level_dbfs(int gain_controller1__target_level_dbfs) { this.gain_controller1__target_level_dbfs = gain_controller1__target_level_dbfs; }
    public void setGain_controller1__compression_gain_db(int gain_controller1__compression_gain_db) { this.gain_controller1__compression_gain_db = gain_controller1__compression_gain_db; }
    public void setGain_controller1__enable_limiter(boolean gain_controller1__enable_limiter) { this.gain_controller1__enable_limiter = gain_controller1__enable_limiter; }
    public void setGain_controller1__analog_level_minimum(int gain_controller1__analog_level_minimum) { this.gain_controller1__analog_level_minimum = gain_controller1__analog_level_minimum; }
    public void setGain_controller1__analog_level_maximum(int gain_controller1__analog_level_maximum) { this.gain_controller1__analog_level_maximum = gain_controller1__analog_level_maximum; }
    public void setGain_controller1__analog_gain_controller__enabled(boolean gain_controller1__analog_gain_controller__enabled) { this.gain_controller1__analog_gain_controller__enabled = gain_controller1__analog_gain_controller__enabled; }
    public void setGain_controller1__analog_gain_controller__startup_min_volume(int gain_controller1__analog_gain_controller__startup_min_volume) { this.gain_controller1__analog_gain_controller__startup_min_volume = gain_controller1__analog_gain_controller__startup_min_volume; }
    public void setGain_controller1__analog_gain_controller__clipped_level_min(int gain_controller1__analog_gain_controller__clipped_level_min) { this.gain_controller1__analog_gain_controller__clipped_level_min = gain_controller1__analog_gain_controller__clipped_level_min; }
    public void setGain_controller1__analog_gain_controller__enable_agc2_level_estimator(boolean gain_controller1__analog_gain_controller__enable_agc2_level_estimator) { this.gain_controller1__analog_gain_controller__enable_agc2_level_estimator = gain_controller1__analog_gain_controller__enable_agc2_level_estimator; }
    public void setGain_controller1__analog_gain_controller__enable_digital_adaptive(boolean gain_controller1__analog_gain_controller__enable_digital_adaptive) { this.gain_controller1__analog_gain_controller__enable_digital_adaptive = gain_controller1__analog_gain_controller__enable_digital_adaptive; }
    public void setGain_controller2__enabled(boolean gain_controller2__enabled) { this.gain_controller2__enabled = gain_controller2__enabled; }
    public void setGain_controller2__fixed_digital__gain_db(float gain_controller2__fixed_digital__gain_db) { this.gain_controller2__fixed_digital__gain_db = gain_controller2__fixed_digital__gain_db; }
    public void setGain_controller2__adaptive_digital__enabled(boolean gain_controller2__adaptive_digital__enabled) { this.gain_controller2__adaptive_digital__enabled = gain_controller2__adaptive_digital__enabled; }
    public void setGain_controller2__adaptive_digital__vad_probability_attack(float gain_controller2__adaptive_digital__vad_probability_attack) { this.gain_controller2__adaptive_digital__vad_probability_attack = gain_controller2__adaptive_digital__vad_probability_attack; }
    /**
     * Accepts a LevelEstimator directly and skips the constructor's int mapping. Callers must pass
     * a non-null value, because the getter calls ordinal() on it.
     */
    public void setGain_controller2__adaptive_digital__level_estimator(LevelEstimator gain_controller2__adaptive_digital__level_estimator) { this.gain_controller2__adaptive_digital__level_estimator = gain_controller2__adaptive_digital__level_estimator; }
    public void setGain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold(int gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold) { this.gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold = gain_controller2__adaptive_digital__level_estimator_adjacent_speech_frames_threshold; }
    public void setGain_controller2__adaptive_digital__use_saturation_protector(boolean gain_controller2__adaptive_digital__use_saturation_protector) { this.gain_controller2__adaptive_digital__use_saturation_protector = gain_controller2__adaptive_digital__use_saturation_protector; }
    public void setGain_controller2__adaptive_digital__initial_saturation_margin_db(float gain_controller2__adaptive_digital__initial_saturation_margin_db) { this.gain_controller2__adaptive_digital__initial_saturation_margin_db = gain_controller2__adaptive_digital__initial_saturation_margin_db; }
    public void setGain_controller2__adaptive_digital__extra_saturation_margin_db(float gain_controller2__adaptive_digital__extra_saturation_margin_db) { this.gain_controller2__adaptive_digital__extra_saturation_margin_db = gain_controller2__adaptive_digital__extra_saturation_margin_db; }
    public void setGain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold(int gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold) { this.gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold = gain_controller2__adaptive_digital__gain_applier_adjacent_speech_frames_threshold; }
    public void setGain_controller2__adaptive_digital__max_gain_change_db_per_second(float gain_controller2__adaptive_digital__max_gain_change_db_per_second) { this.gain_controller2__adaptive_digital__max_gain_change_db_per_second = gain_controller2__adaptive_digital__max_gain_change_db_per_second; }
    public void setGain_controller2__adaptive_digital__max_output_noise_level_dbfs(float gain_controller2__adaptive_digital__max_output_noise_level_dbfs) { this.gain_controller2__adaptive_digital__max_output_noise_level_dbfs = gain_controller2__adaptive_digital__max_output_noise_level_dbfs; }
    /**
     * Like every setter here, this only replaces the flag; it does not touch related settings or
     * notify anything that already read the old value.
     */
    public void setResidual_echo_detector__enabled(boolean residual_echo_detector__enabled) { this.residual_echo_detector__enabled = residual_echo_detector__enabled; }
    public void setLevel_estimation__enabled(boolean level_estimation__enabled) { this.level_estimation__enabled = level_estimation__enabled; }
}
