// Stand-in for Minecraft 1.19.4's MinecraftClient: its world, its screen, its task queue and one step of its loop.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    /** No world is ever loaded in the stand-in game. */
    public class_638 field_1687;
    public class_437 field_1755;
    private final int width;
    private final int height;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The task runs on the next step. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        if (screen == null) {
            // With no world loaded, no screen means the title screen.
            screen = new class_442();
        }
        field_1755 = screen;
        screen.method_25423(this, width, height);
        for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT.listeners) {
            listener.afterInit(this, screen, width, height);
        }
    }

    /** One step: the tasks queued before it, then the END_CLIENT_TICK listeners. */
    public void method_1574() {
        for (int queued = tasks.size(); queued > 0; queued--) {
            tasks.poll().run();
        }
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(this);
        }
    }
}
