/*
 * Holds one menu entry's title, description, attached resources and command handler; DocumentPanel
 * reads the resources to decide what page to show.
 */
package ti84.menu.group;

import casio.engine.command.handler.CommandHandler;
import casio.view.keyboard.KeyboardListener;

import java.util.List;

import ti84.labels.LabelSource;

public class MenuItem {
    private CharSequence title;
    private String description;
    private List<LabelSource> resources;
    private boolean selected;
    private CommandHandler<Boolean, KeyboardListener> handler;

    public MenuItem(CharSequence title, String description, List<LabelSource> resources, final CommandHandler<Boolean, KeyboardListener> handler) {
        // Chains to the private constructor with selected false, then stores resources, which that
        // constructor does not take.
        this(title, description, false, handler);
        this.resources = resources;
    }

    private MenuItem(CharSequence title, String description, boolean selected, final CommandHandler<Boolean, KeyboardListener> handler) {
        this.title = title;
        this.description = description;
        this.selected = selected;
        this.handler = handler;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public CommandHandler<Boolean, KeyboardListener> getHandler() {
        return handler;
    }

    /**
     * Returns the list passed to the constructor, not a copy; DocumentPanel reads only its first
     * element.
     */
    public List<LabelSource> getResources() {
        return resources;
    }
}
