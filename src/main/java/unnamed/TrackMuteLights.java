/*
 * Pad mode for muting the first eight tracks of the bank. Pressing column x toggles track x's
 * mute. updatePadLights colours pad row 0 off for a missing track, in the full mute colour when
 * muted, or in the dimmed colour otherwise. Row 2's light shows whether the mode is active.
 */
package unnamed;

public class TrackMuteLights extends LightsBase {

  private final LightColor muteColor = LightColor.of( 255, 85, 0 );
  /**
   * The dimmed variant uses a 0.2 factor of the mute colour and marks unmuted tracks and the
   * inactive row light.
   */
  private final LightColor dimmedMuteColor = LightColor.dimmed( muteColor, 0.2f );

  TrackMuteLights( final PadController padController ) {
    super( padController );
  }

  @Override
  public void onPadPressed( final int x, final int y ) {
    grid.getTrackBank().getItemAt( x ).mute().toggle();
  }

  @Override
  public void onPadReleased( final int x, final int y ) {
  }

  @Override
  protected void onDeactivate() {
    // Empty here
  }

  @Override
  public void updatePadLights() {
    for ( int i = 0; i < 8; i++ ) {
      final boolean isMuted = grid.getTrackBank().getItemAt( i ).mute().get();
      final boolean exists = grid.getTrackBank().getItemAt( i ).exists().get();
      grid.getPad( i, 0 ).setColor( !exists ? LightColor.OFF : isMuted ? muteColor : dimmedMuteColor );
    }
  }

  @Override
  public void updateRowLight() {
    grid.getRow( 2 ).setColor( active ? muteColor : dimmedMuteColor );
  }

}
