package unnamed;

/**
 * Follows the track and pan state that a pan slider view shows (name, colour, mute, solo, value,
 * modulation...): any change shows the view again.
 */
class SliderEventHandler implements EventHandler {

    final PanSliderView owner;

    SliderEventHandler(PanSliderView view) {
        this.owner = view;
    }

    @Override
    public void eventOccurred(Object obj) {
        this.owner.refresh();
    }
}
