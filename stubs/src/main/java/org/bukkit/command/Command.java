/* Stand-in for the Bukkit server API. */
package org.bukkit.command;

import lombok.Getter;
import lombok.Setter;

public class Command {

    @Getter
    @Setter
    private CommandExecutor executor;
}
