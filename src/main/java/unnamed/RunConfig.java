package unnamed;

// The bots' name for the auto-start settings form SettingsForm: autoGroup (its check boxes) and autoFlags
// (which toggle bots the auto-start set turns on); its statics are inherited, new RunConfig() builds the form.
final class RunConfig extends SettingsForm {
}
