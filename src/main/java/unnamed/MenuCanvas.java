package unnamed;

// The same item panel as MenuModel, under the name its soft-key actions use.
final class MenuCanvas extends MenuModel {
}
