package components;

/**
 * Implemented by the screens that hold a generated component: gives that component, built on first
 * use.
 */
public interface GeneratedComponentManager {
  Object generatedComponent();
}
