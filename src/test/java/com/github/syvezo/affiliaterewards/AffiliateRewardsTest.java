package com.github.syvezo.affiliaterewards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays the jobs through the stand-in host, which loads the plug-in from plugin.yml. */
class AffiliateRewardsTest {

    @TempDir
    File dir;

    private Server server;

    /** Plays the lines on the running server, started in dir on the first call; returns what they printed. */
    private List<String> play(String... lines) throws Exception {
        if (server == null) {
            server = new Server(dir);
        }
        // Output from before this call is skipped; copyOf freezes the slice because out keeps
        // growing.
        int from = server.getOut().size();
        for (String line : lines) {
            server.line(line);
        }
        return List.copyOf(server.getOut().subList(from, server.getOut().size()));
    }

    private File data() {
        return new File(dir, "plugins/AffiliateRewards/data.yml");
    }

    @Test
    void startWritesItsFilesAndARestartReadsTheChoiceBack() throws Exception {
        play();
        assertTrue(new File(dir, "plugins/AffiliateRewards/config.yml").isFile() && data().isFile());
        play("join A", "join B", "B /affiliate", "click B 0");
        // After the restart B must join again, and the refusal shows the choice was read back from
        // data.yml.
        server = new Server(dir);
        assertEquals(List.of("[B] §c§l(!) §cYou have already selected an affiliate."), play("join B", "B /affiliate"));
        // After this unreadable YAML a full choice is made, yet the file keeps its bytes, so data
        // that failed to load is not saved over.
        Files.writeString(data().toPath(), "x: [");
        server = new Server(dir);
        play("join A", "join B", "B /affiliate", "click B 0");
        assertEquals("x: [", Files.readString(data().toPath()));
    }

    @Test
    void affiliateShowsTheOtherPlayersHeadsToPlayersOnly() throws Exception {
        // Heads follow join order and leave out the viewer, B; the arrows sit at slots 48 and 50.
        assertEquals(List.of("[B] menu §8Affiliates - Page 1:", "0=A", "1=C", "48=§6Previous Page", "50=§6Next Page"),
                play("join A", "join B", "join C", "B /affiliate"));
        assertEquals(List.of(), play("/affiliate", "/claimreward"));
    }

    @Test
    void pagesTurnNeverBelowOneAndEveryClickIsCancelled() throws Exception {
        play("join A", "join B", "B /affiliate");
        assertEquals(List.of("[B] menu §8Affiliates - Page 2:", "48=§6Previous Page", "50=§6Next Page"), play("click B 50"));
        assertEquals("[B] menu §8Affiliates - Page 1:", play("click B 48").get(0));
        assertEquals(List.of(), play("click B 48"));
        Player player = Bukkit.getPlayerExact("B");
        // Slot 60 is past the menu, which the stub treats as a click outside; both clicks must
        // come back cancelled.
        assertTrue(player.click(48).isCancelled() && player.click(60).isCancelled());
        play("close B");
        assertTrue(((AffiliateRewards) server.getPlugin()).getInGui().isEmpty());
    }

    @Test
    void clickingAHeadChoosesThatPlayerOnce() throws Exception {
        play("join A", "join B", "B /affiliate");
        assertEquals(List.of("[B] §c§l(!) §cYou have selected A as your affiliate."), play("click B 0"));
        // The choice closes B's menu, so this click finds no open menu and returns null.
        assertNull(Bukkit.getPlayerExact("B").click(0));
        String saved = Files.readString(data().toPath());
        assertTrue(saved.contains("affiliates: 1") && saved.contains("has-affiliated: true"));
    }

    @Test
    void aHeadDoesNothingWhenItsPlayerLeftOrTheChooserHasChosen() throws Exception {
        play("join A", "join B", "join C", "C /affiliate", "quit A");
        // A has quit, so A's head in slot 0 does nothing.
        assertEquals(List.of(), play("click C 0"));
        ((AffiliateRewards) server.getPlugin()).getDataConfig().set(Bukkit.getPlayerExact("C").getUniqueId() + ".has-affiliated", true);
        // B in slot 1 is still online, so only the has-affiliated flag set in memory keeps this
        // click silent.
        assertEquals(List.of(), play("click C 1"));
    }

    @Test
    void claimRunsTheRewardCommandAndTheClaimIsKept() throws Exception {
        play("join A", "join B", "B /affiliate", "click B 0", "perm A affiliaterewards.bronze");
        // give is not a plug-in command, so the stub only records the console running it.
        assertEquals(List.of("[console] ran give A iron_ingot 5", "[A] §a§l(!) §aYou claimed the bronze reward."), play("A /claimreward"));
        server = new Server(dir);
        assertEquals(List.of("[A] §c§l(!) §cYou have claimed all possible rewards."),
                play("join A", "perm A affiliaterewards.bronze", "A /claimreward"));
    }

    @Test
    void rewardsGoLowestFirstAndSkipThoseWithoutPermission() throws Exception {
        File folder = new File(dir, "plugins/AffiliateRewards");
        folder.mkdirs();
        Files.writeString(new File(folder, "config.yml").toPath(), String.join("\n",
                "gui-name: 'Page %page%'", "rewards-message: 'need %amount%'", "rewards:",
                "  b: {amount: 2, command: b %player%, permission: b, message: got b}",
                "  a: {amount: 1, command: a %player%, permission: a, message: got a}",
                "  c: {amount: 3, command: c %player%, permission: c, message: got c}"));
        // A is chosen by B and C, B by D.
        play("join A", "join B", "join C", "join D", "B /affiliate", "click B 0", "C /affiliate", "click C 0",
                "D /affiliate", "click D 1", "perm A a", "perm A b", "perm A c", "perm B b");
        // Rewards go by amount, not by file order. A has 2 affiliates, so a (1) and b (2) pay out,
        // and c (3) reports the shortfall, 3 - 2 = 1.
        assertEquals(List.of("[console] ran a A", "[A] got a", "[console] ran b A", "[A] got b", "[A] need 1"),
                play("A /claimreward", "A /claimreward", "A /claimreward"));
        // B has 1 affiliate and only permission b, so a is skipped and b needs 2 - 1 = 1; C holds
        // no permission at all.
        assertEquals(List.of("[B] need 1", "[C] §c§l(!) §cYou have claimed all possible rewards."),
                play("B /claimreward", "C /claimreward"));
    }
}
