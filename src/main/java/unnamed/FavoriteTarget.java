package unnamed;

/**
 * A browser item that can be marked a favourite: it keeps whether it is one.
 */
public interface FavoriteTarget {

    boolean isFavorite();

    void setFavorite(boolean favorite);

    /**
     * The favourite mark of a target as a setting that a toggle binds to: setting it marks or
     * unmarks the target, and listeners hear the change.
     */
    final class FavoriteSetting extends BooleanSetting2 implements Setting {
        private final FavoriteTarget target;

        public FavoriteSetting(final FavoriteTarget target) {
            super(target.isFavorite());
            this.target = target;
        }

        @Override
        public void setBoolValue(final boolean favorite) {
            target.setFavorite(favorite);
            super.setBoolValue(favorite);
        }
    }
}
