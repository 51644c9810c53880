package unnamed;

/**
 * The first pair the matcher registry tries: a Poly Grid converted into an FX Grid.
 */
class FirstPairMatcher extends ConvertToFxGridAction
{
}
