/*
 * Parses one HTML table row describing a player's trophy into a PlayerTrophy, and can print the
 * result. fromTR walks the row with a Scrapper and fills the public fields in the order their
 * cells appear. It uses the nested PlayerTrophyTime to gather the date and clock text before
 * turning them into a timestamp. print writes every field and adds a Persian calendar rendering of
 * the time.
 */
package ir.vallerix.models;

import ir.vallerix.PersianCalendar;
import ir.vallerix.Scrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Holds the fields read from one row; each starts as an empty string or zero, so a field whose
 * markup isn't found keeps that default.
 */
public class PlayerTrophy{
	public String gameAvatar="";
	public String gameTitle="";
	public String avatar="";
	public String title="";
	public String description="";
	public int number=0;
	/**
	 * Milliseconds since the epoch in GMT as returned by getUnixTime, or 0 when the date could not
	 * be parsed.
	 */
	public long time=0;
	public int achievers=0;
	public int owners=0;
	public double percentage=0;
	public String rarity="";
	public String type="";
	
	/**
	 * Collects the date pieces found in the row so they can be parsed together once both date
	 * spans have been read.
	 */
	public static class PlayerTrophyTime {
		String day,dayAfter,monthYear,time;
		/**
		 * Joins the parts as "day monthYear time" and parses them with a 12-hour pattern with an
		 * AM/PM marker in GMT. Any failure yields 0, including a missing part that concatenates as
		 * "null". The value comes from Date.getTime, so it is in milliseconds.
		 */
		public long getUnixTime() {
			String str=day+ " " +monthYear+ " " +time;
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("dd LLL yyyy hh:mm:ss a");
				sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
				Date dt = sdf.parse(str);
				return dt.getTime();
			}catch(Exception ex) {
				return 0;
			}
		}
	}
	public void print() {
		System.out.println("----------------");
		System.out.println("Number: #"+number);
		System.out.println("GameTitle: "+gameTitle);
		System.out.println("GameAvatar: "+gameAvatar);
		System.out.println("Avatar: "+avatar);
		System.out.println("Title: "+title);
		System.out.println("Description: "+description);
		System.out.println("Time: "+time);
		System.out.println("JalaliTime: "+PersianCalendar.format(time));
		System.out.println("Achievers: "+achievers);
		System.out.println("Owners: "+owners);
		System.out.println("Percentage: "+percentage+"%");
		// Shows the type followed by the rarity text in parentheses.
		System.out.println("Rarity: "+type+" ("+rarity+")");
		System.out.println("----------------\n");
	}
	/**
	 * Reads fields in the order their cells occur, relying on each find on the same Scrapper to
	 * continue after the previous match, so moving a step changes which cell it reads. Number,
	 * achievers, owners and percentage go through parseInt or parseDouble without a catch, so
	 * non-numeric text throws out of this method.
	 */
	public static PlayerTrophy fromTR(String tr) {
		PlayerTrophy playerTrophy=new PlayerTrophy();
		Scrapper scrapper=new Scrapper(tr);
		scrapper.find("<td", "</td>");
		if(scrapper.found) {
			Scrapper _scrapper=new Scrapper(scrapper.scrapped);
			_scrapper.find("src=\"", "\"");
			if(_scrapper.found) {
				playerTrophy.gameAvatar=_scrapper.scrapped;
			}
			_scrapper.find("title=\"", "\"");
			if(_scrapper.found) {
				playerTrophy.gameTitle=_scrapper.scrapped;
			}
		}
		
		scrapper.find("<td", "</td>");
		if(scrapper.found) {
			Scrapper _scrapper=new Scrapper(scrapper.scrapped);
			_scrapper.find("src=\"", "\"");
			if(_scrapper.found) {
				playerTrophy.avatar=_scrapper.scrapped;
			}
		}
		scrapper.find("<td", "</td>");
		if(scrapper.found) {
			Scrapper _scrapper=new Scrapper(scrapper.scrapped);
			// Seeks to the link first, so the text between the anchor's closing bracket and </a>
			// is taken as the title.
			_scrapper.seek("href=");
			_scrapper.find("\">", "</a>");
			if(_scrapper.found) {
				playerTrophy.title=_scrapper.scrapped;
			}
			// The description follows a line break written either as <br /> or <br>; the second
			// form is tried only when the first is absent.
			_scrapper.after("<br />");
			if(!_scrapper.found) {
				_scrapper.after("<br>");
			}
			if(_scrapper.found) {
				playerTrophy.description=_scrapper.scrapped;
			}
		}
		scrapper.find("<td style=\"text-align: right;\">", "</td>");
		if(scrapper.found) {
			Scrapper _scrapper=new Scrapper(scrapper.scrapped);
			_scrapper.find("<b>#", "</b>");
			if(_scrapper.found) {
				String numStr=_scrapper.scrapped;
				// Thousands separators are dropped before parsing, so "#1,234" gives 1234.
				numStr=numStr.replaceAll(",", "");
				playerTrophy.number=Integer.parseInt(numStr);
			}
		}
		
		
		PlayerTrophyTime playerTrophyTime=new PlayerTrophyTime();
		scrapper.find("<span class=\"typo-top-date\">", "</span>");
		if(scrapper.found) {
			Scrapper _scrapper=new Scrapper(scrapper.scrapped);
			_scrapper.find("<nobr>","</nobr>");
			_scrapper.push();
			// The day is the text before the ordinal suffix's <sup> tag, and the month and year
			// are what follows the closing /sup>.
			_scrapper.before("<sup>");
			if(_scrapper.found) {
				playerTrophyTime.day=_scrapper.scrapped.trim();
			}
			_scrapper.find(">", "<");
			if(_scrapper.found) {
				playerTrophyTime.dayAfter=_scrapper.scrapped.trim();
			}
			_scrapper.after("/sup>");
			if(_scrapper.found) {
				playerTrophyTime.monthYear=_scrapper.scrapped.trim();
			}
		}
		scrapper.find("<span class=\"typo-bottom-date\">", "</span>");
		if(scrapper.found) {
			Scrapper _scrapper=new Scrapper(scrapper.scrapped);
			_scrapper.find("<nobr>","</nobr>");
			if(_scrapper.found) {
				playerTrophyTime.time=_scrapper.scrapped.trim();
			}
		}
		playerTrophy.time=playerTrophyTime.getUnixTime();
		
		// The first two typo-top spans hold achievers and owners. The third ends with "%", so its
		// end marker includes the sign and only the number is parsed.
		scrapper.find("<span class=\"typo-top\">", "</span>");
		if(scrapper.found) {
			playerTrophy.achievers=Integer.parseInt(scrapper.scrapped.trim().replaceAll(",", ""));
		}
		scrapper.find("<span class=\"typo-top\">", "</span>");
		if(scrapper.found) {
			playerTrophy.owners=Integer.parseInt(scrapper.scrapped.trim().replaceAll(",", ""));
		}
		scrapper.find("<span class=\"typo-top\">", "%</span>");
		if(scrapper.found) {
			playerTrophy.percentage=Double.parseDouble(scrapper.scrapped.trim().replaceAll(",", ""));
		}
		scrapper.find("<nobr>", "</nobr>");
		if(scrapper.found) {
			playerTrophy.rarity=scrapper.scrapped.trim();
		}
		// The trophy type comes from the image's title attribute.
		scrapper.find("<img title=\"", "\"");
		if(scrapper.found) {
			playerTrophy.type=scrapper.scrapped.trim();
		}
		return playerTrophy;
	}
}
