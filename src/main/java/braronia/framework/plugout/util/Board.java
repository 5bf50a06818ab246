package braronia.framework.plugout.util;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * API for managing a scoreboard
 */

public class Board
{
	private String name;
	private String title;
	
	private Scoreboard scoreboard;
	private Scoreboard nextScoreboard;
	private Objective objective;
	private Objective nextObjective;
	
	private ArrayList<String> items;
	private ArrayList<Score> itemScores;
	private ArrayList<Player> players;
	
	/**
	 * Create a new scoreboard
	 * 
	 * @param name
	 * @param title
	 */
	public Board(String name, String title)
	{
		this.name = name;
		this.title = title;
		
		this.scoreboard = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
		this.objective = this.scoreboard.registerNewObjective(name, "dummy");
		this.objective.setDisplayName(title);
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        
        this.items = new ArrayList<String>();
        this.players = new ArrayList<Player>();
        this.itemScores = new ArrayList<Score>();
	}
	
	/**
	 * Display the scoreboard to a certain player
	 * 
	 * @param player
	 */
	public void display(Player player)
	{
		// A player already shown keeps one entry, so undisplay() removes them for good.
		if (!this.players.contains(player))
			this.players.add(player);
		player.setScoreboard(this.scoreboard);
	}
	
	/**
	 * Only remove the scoreboard from the players display
	 * 
	 * @param player
	 */
	public void undisplay(Player player)
	{
		this.players.remove(player);
		player.setScoreboard(Bukkit.getServer().getScoreboardManager().getMainScoreboard());
	}
	
	/**
	 * Set the title of the scoreboard
	 * 
	 * @param title
	 */
	public void setTitle(String title)
	{
		this.title = title;
		this.objective.setDisplayName(title);
	}
	
	/**
	 * Add a scoreboard item at a certain position
	 * 
	 * @param text
	 * @param index
	 */
	@SuppressWarnings("deprecation")
	public void addItem(String text, int index)
	{
		// Items reach the sidebar only after update(). The index must be between 0 and size, or
		// ArrayList throws.
		this.items.add(index, text);
	}
	
	/**
	 * Add a scoreboard item behind the last item
	 * 
	 * @param text
	 */
	@SuppressWarnings("deprecation")
	public void addItem(String text)
	{
		this.items.add(text);
	}
	
	/**
	 * Remove an item at a certain position
	 * 
	 * @param index
	 */
	public void removeItem(int index)
	{
		this.items.remove(index);
	}
	
	/**
	 * Remove all items
	 */
	public void removeAllItems()
	{
		for(int i = this.items.size() - 1; i >= 0; i--)
		{
			this.items.remove(i);
		}
	}
	
	/**
	 * Update the scoreboard
	 */
	public void update()
	{		
		this.nextScoreboard = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
		this.nextObjective = this.nextScoreboard.registerNewObjective(this.name, "dummy");
		this.nextObjective.setDisplayName(this.title);
        this.nextObjective.setDisplaySlot(DisplaySlot.SIDEBAR);
        
		this.itemScores = new ArrayList<Score>();
        
        // Scores count down from size-1 to 0, so the sidebar (sorted high to low) shows items in
        // list order. Three items get 2, 1 and 0.
        int i = this.items.size() - 1;
        for(String s : this.items)
        {
        	// Each line is keyed by its text, so identical texts share one entry and the later
        	// score replaces the earlier one.
        	Score sc = this.nextObjective.getScore(Bukkit.getOfflinePlayer(s));
        	
        	sc.setScore(i);
        	this.itemScores.add(sc);
        	
        	i--;
        }
		
		// Swap only after the new board is filled. Each viewer keeps the old board until the loop
		// below reaches them.
		this.scoreboard = this.nextScoreboard;
		this.objective = this.nextObjective;
		
		for(Player p : this.players)
		{
			p.setScoreboard(this.scoreboard);
		}
	}
}
