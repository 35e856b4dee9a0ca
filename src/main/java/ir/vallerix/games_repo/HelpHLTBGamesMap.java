/*
 * A fixed lookup table maps game titles to HLTBGame records. Each record holds an id, a "game?id="
 * link, an image path and three time strings. All entries are added by put calls in the
 * constructor, so an instance is complete as soon as it is created. Callers then use the inherited
 * HashMap methods such as get or containsKey, and get returns null for a title that is not a key.
 * A key is often the same text as the record's name, but many entries differ in encoding, case,
 * spacing or wording.
 */
package ir.vallerix.games_repo;

import ir.vallerix.models.HLTBGame;

import java.util.HashMap;

/**
 * Extending HashMap gives callers the whole Map API, so entries can still be put or removed after
 * construction, and each new instance builds its own set of records. Keys are compared with
 * String.equals, which is exact: case, spaces, punctuation and entity encoding must all match for
 * a lookup to succeed.
 */
public class HelpHLTBGamesMap extends HashMap<String, HLTBGame> {
    /**
     * Entries are added only here. Each put stores one record under its key, and a repeated key
     * would silently replace the earlier record, since a HashMap keeps a single value per key.
     */
    public HelpHLTBGamesMap() {
        // Each id appears three times and the copies must agree: as the id argument, inside the
        // "game?id=" link, and usually as the prefix of the image file name. For example, 84202
        // gives "game?id=84202" and "/games/84202_...jpg". The three time values are display text,
        // not numbers, and may contain "½" or use "Mins".
        put("Family Mysteries 3: Criminal Mindset", new HLTBGame("Family Mysteries 3: Criminal Mindset", "84202", "game?id=84202", "/games/84202_Family_Mysteries_3_Criminal_Mindset.jpg", "2½ Hours", "3½ Hours", "4 Hours"));
        put("Endless Fables 4: Shadow Within", new HLTBGame("Endless Fables 4: Shadow Within", "77448", "game?id=77448", "/games/77448_Endless_Fables_4_Shadow_Within.jpg", "2 Hours", "2½ Hours", "3 Hours"));
        put("Enigmatis 3: The Shadow of Karkhala", new HLTBGame("Enigmatis 3: The Shadow of Karkhala", "39273", "game?id=39273", "/games/39273_Enigmatis_3_The_Shadow_of_Karkhala.jpg", "4 Hours", "4½ Hours", "5 Hours"));
        // Times under an hour are written in minutes and longer ones in hours, with "½" for half.
        // Code that wants numbers must handle both units: "51 Mins" is 51 minutes and "1½ Hours"
        // is 90 minutes.
        put("Planet RIX-13", new HLTBGame("Planet RIX-13", "46317", "game?id=46317", "/games/46317_Planet_RIX-13.jpg", "51 Mins", "54 Mins", "58 Mins"));
        // "--" fills a time slot in place of a value, here the first of the three. Code that
        // parses these fields has to recognise it before trying to read a number.
        put("Thunderflash", new HLTBGame("Thunderflash", "81043", "game?id=81043", "/games/81043_Thunderflash.jpg", "--", "1½ Hours", "1½ Hours"));
        // Two of the three slots can hold "--" while the last holds a real time, so no slot can be
        // assumed to be filled.
        put("Grass Cutter", new HLTBGame("Grass Cutter", "51128", "game?id=51128", "/games/51128_Grass_Cutter.jpg", "--", "--", "12½ Hours"));
        put("Legends of Talia: Arcadia", new HLTBGame("Legends of Talia: Arcadia", "51651", "game?id=51651", "games/51651_Legends_of_Talia_Arcadia.jpg", "34 Mins", "1 Hours", "1½ Hours"));
        put("A Hero and a Garden", new HLTBGame("A Hero and a Garden", "77572", "game?id=77572", "/games/77572_A_Hero_and_a_Garden.png", "1½ Hours", "2 Hours", "2½ Hours"));
        // Whole hours use the plural even for one, as in "1 Hours". Matching on the unit text
        // should therefore look for "Hours" rather than "Hour".
        put("Lydia", new HLTBGame("Lydia", "46306", "game?id=46306", "/games/46306_Lydia.jpg", "1 Hours", "1 Hours", "1 Hours"));
        // The key keeps the HTML entity "&#039;" while the record's name has a plain apostrophe.
        // get("Norman&#039;s Great Illusion") finds this entry, but get("Norman's Great Illusion")
        // returns null. Keys must stay encoded exactly as the names they are looked up with.
        put("Norman&#039;s Great Illusion", new HLTBGame("Norman's Great Illusion", "72644", "game?id=72644", "/games/72644_Normans_Great_Illusion.jpg", "1 Hours", "--", "--"));
        // Here the key has a colon where the record name has " - ", and the image file name
        // shortens the title further to "ZJ_the_Ball". A lookup must use the key text, not the
        // name stored in the record.
        put("ZJ the Ball: Level 2", new HLTBGame("ZJ the Ball - Level 2", "97204", "game?id=97204", "/games/97204_ZJ_the_Ball.jpg", "--", "--", "5 Mins"));
        // The key holds only the first part of the title. The subtitle appears only in the record
        // name and the image file name.
        put("Bullet Beat", new HLTBGame("Bullet Beat: Musical Shoot'em up", "80486", "game?id=80486", "/games/80486_Bullet_Beat_Musical_Shootem_up.jpg", "29 Mins", "1½ Hours", "2 Hours"));
        put("Gutwhale", new HLTBGame("Gutwhale", "79161", "game?id=79161", "/games/79161_Gutwhale.jpg", "38 Mins", "--", "1½ Hours"));
        // All three time slots can be "--" at once, so a record may carry no usable time at all.
        put("Cross the Moon", new HLTBGame("Cross the Moon", "94488", "game?id=94488", "/games/94488_Cross_the_Moon.jpg", "--", "--", "--"));
        put("One-Eyed Lee and the Dinner Party", new HLTBGame("One-Eyed Lee and the Dinner Party", "79316", "game?id=79316", "/games/79316_One-Eyed_Lee_and_the_Dinner_Party.jpg", "2 Hours", "--", "--"));
        put("Super Destronaut DX-2", new HLTBGame("Super Destronaut DX-2", "97422", "game?id=97422", "/games/97422_Super_destronaut_Dx-2.jpg", "1 Hours", "3 Hours", "6 Hours"));
        put("Apple Slash", new HLTBGame("Apple Slash", "83840", "game?id=83840", "/games/83840_Apple_Slash.jpg", "30 Mins", "34 Mins", "--"));
        put("Dull Grey", new HLTBGame("Dull Grey", "91923", "game?id=91923", "/games/91923_Dull_Grey.jpg", "28 Mins", "1½ Hours", "2 Hours"));
        put("Bone Marrow", new HLTBGame("Bone Marrow", "77924", "game?id=77924", "/games/77924_Bone_Marrow.jpg", "--", "--", "--"));
        put("Arkan: The Dog Adventurer", new HLTBGame("Arkan: The Dog Adventurer", "92458", "game?id=92458", "/games/92458_Arkan_The_Dog_Adventurer.jpg", "--", "--", "--"));
        put("Mr. Massagy", new HLTBGame("Mr. Massagy", "45602", "game?id=45602", "/games/45602_Mr_Massagy.jpg", "1 Hours", "--", "2½ Hours"));
        put("When The Past Was Around", new HLTBGame("When The Past Was Around", "83376", "game?id=83376", "/games/83376_When_The_Past_Was_Around.jpg", "1½ Hours", "2 Hours", "2 Hours"));
        put("BFF or Die", new HLTBGame("BFF or Die", "68545", "game?id=68545", "/games/68545_BFF_or_Die.jpg", "3 Hours", "5 Hours", "9 Hours"));
        // The key "Heal" maps to a record named "Heal (2020)". The year also appears in the image
        // file name, parentheses included, so the file name is not simply the key with
        // underscores.
        put("Heal", new HLTBGame("Heal (2020)", "76971", "game?id=76971", "/games/76971_Heal_(2020).jpg", "2 Hours", "6½ Hours", "13½ Hours"));
        put("The Explorer of Night", new HLTBGame("The Explorer of Night", "66301", "game?id=66301", "/games/66301_The_Explorer_of_Night.jpg", "1½ Hours", "--", "2½ Hours"));
        put("Skatemasta Tcheco", new HLTBGame("Skatemasta Tcheco", "75970", "game?id=75970", "/games/75970_Skatemasta_Tcheco.jpg", "2½ Hours", "--", "--"));
        put("Dojoran", new HLTBGame("Dojoran", "98235", "game?id=98235", "/games/98235_Dojoran.jpg", "--", "--", "7 Hours"));
        put("Rift Racoon", new HLTBGame("Rift Racoon", "94948", "game?id=94948", "/games/94948_Rift_Racoon.jpg", "--", "--", "--"));
        // The image file name has no numeric id prefix, so the id cannot be recovered from the
        // image path. The key also has a space where the record name has a dot.
        put("Gravity Duck", new HLTBGame("Gravity.Duck", "14381", "game?id=14381", "/games/Gravity_Duck_ios.jpg", "1½ Hours", "--", "1½ Hours"));
        put("Ravva and the Cyclops Curse", new HLTBGame("Ravva and the Cyclops Curse", "67906", "game?id=67906", "/games/67906_Ravva_and_the_Cyclops_Curse.jpg", "59 Mins", "--", "--"));
        put("Dungeon Escape", new HLTBGame("Dungeon Escape", "37860", "game?id=37860", "/games/37860_Dungeon_Escape.jpg", "2½ Hours", "4 Hours", "4½ Hours"));
        // Keys are case-sensitive: get("GLO") finds this record, but get("Glo"), which is the
        // record's own name, returns null.
        put("GLO", new HLTBGame("Glo", "65356", "game?id=65356", "/games/65356_Glo.jpg", "--", "--", "--"));
        put("Blitz Breaker", new HLTBGame("Blitz Breaker", "34259", "game?id=34259", "/games/34259_Blitz_Breaker.jpg", "3½ Hours", "12 Hours", "21 Hours"));
        put("SoulFrost", new HLTBGame("SoulFrost", "48511", "game?id=48511", "/games/48511_SoulFrost.jpg", "--", "--", "--"));
        put("A Day Without Me", new HLTBGame("A Day Without Me", "93004", "game?id=93004", "/games/93004_A_Day_Without_Me.jpg", "--", "--", "--"));
        put("Dead Dust", new HLTBGame("Dead Dust", "56731", "game?id=56731", "/games/56731_Dead_Dust.jpg", "--", "--", "--"));
        put("IN-VERT", new HLTBGame("IN-VERT", "56280", "game?id=56280", "/games/56280_IN-VERT.jpg", "--", "2 Hours", "2 Hours"));
        put("The StoryTale", new HLTBGame("The StoryTale", "69836", "game?id=69836", "/games/69836_The_StoryTale.jpg", "--", "--", "8½ Hours"));
        put("Thunder Paw", new HLTBGame("Thunder Paw", "68491", "game?id=68491", "/games/68491_Thunder_Paw.jpg", "--", "--", "4 Hours"));
        put("Grizzland", new HLTBGame("Grizzland", "76831", "game?id=76831", "/games/76831_Grizzland.jpg", "--", "3 Hours", "--"));
        // Another image path without an id prefix; this file name ends in "_header" instead.
        put("CAT Interstellar", new HLTBGame("CAT Interstellar", "29982", "game?id=29982", "/games/CAT_Interstellar_header.jpg", "1 Hours", "1 Hours", "1½ Hours"));
        put("Nexoria: Dungeon Rogue Heroes", new HLTBGame("Nexoria: Dungeon Rogue Heroes", "85293", "game?id=85293", "/games/85293_Nexoria_Dungeon_Rogue_Heroes.jpg", "--", "3½ Hours", "7 Hours"));
        put("Ultra Hat Dimension", new HLTBGame("Ultra Hat Dimension", "81457", "game?id=81457", "/games/81457_Ultra_Hat_Dimension.jpg", "--", "--", "--"));
        put("LoveChoice", new HLTBGame("LoveChoice", "61964", "game?id=61964", "/games/61964_LoveChoice.jpg", "52 Mins", "1½ Hours", "2 Hours"));
        // Both the key and the image file name drop or encode the apostrophe in different ways:
        // "&#039;" in the key, a plain "'" in the name, nothing in the file name.
        put("Poker Pretty Girls Battle: Texas Hold&#039;em", new HLTBGame("Poker Pretty Girls Battle: Texas Hold'em", "33449", "game?id=33449", "/games/33449_Poker_Pretty_Girls_Battle_Texas_Holdem.jpg", "--", "--", "16½ Hours"));
        put("Pretty Girls Panic!", new HLTBGame("Pretty Girls Panic!", "45764", "game?id=45764", "/games/45764_Pretty_Girls_Panic.jpg", "2 Hours", "--", "3½ Hours"));
        put("Delicious! Pretty Girls Mahjong Solitaire", new HLTBGame("Delicious! Pretty Girls Mahjong Solitaire", "40572", "game?id=40572", "/games/40572_Delicious_Pretty_Girls_Mahjong_Solitaire.jpg", "6½ Hours", "7 Hours", "13½ Hours"));
        put("Heroes Trials", new HLTBGame("Heroes Trials", "64952", "game?id=64952", "/games/64952_Heroes_Trials.jpg", "--", "--", "1½ Hours"));
        // The "+" stays in both the key and the name. The image file name drops both the
        // apostrophe and the "+", giving "69941_Knightin.jpg".
        put("Knightin&#039;+", new HLTBGame("Knightin'+", "69941", "game?id=69941", "/games/69941_Knightin.jpg", "3 Hours", "3½ Hours", "5 Hours"));
        put("Castle of no Escape 2", new HLTBGame("Castle of no Escape 2", "45825", "game?id=45825", "/games/45825_Castle_of_no_Escape_2.jpg", "4½ Hours", "--", "6½ Hours"));
        put("Luckslinger", new HLTBGame("Luckslinger", "29464", "game?id=29464", "/games/Luckslinger_header.jpg", "3½ Hours", "9 Hours", "--"));
        put("HardCube", new HLTBGame("HardCube", "38531", "game?id=38531", "/games/38531_HardCube.jpg", "54 Mins", "--", "1 Hours"));
        put("Angels with Scaly Wings", new HLTBGame("Angels with Scaly Wings", "43572", "game?id=43572", "/games/43572_Angels_with_Scaly_Wings.jpg", "9½ Hours", "18½ Hours", "21 Hours"));
        put("Die With Glory", new HLTBGame("Die With Glory", "52124", "game?id=52124", "/games/52124_Die_With_Glory.jpg", "2 Hours", "5½ Hours", "--"));
        put("Even the Ocean", new HLTBGame("Even the Ocean", "38269", "game?id=38269", "/games/38269_Even_the_Ocean.jpg", "7½ Hours", "8 Hours", "13 Hours"));
        put("Tic-Tac-Letters by POWGI", new HLTBGame("Tic-Tac-Letters by POWGI", "75078", "game?id=75078", "/games/75078_Tic-Tac_Letters_by_POWGI.jpg", "--", "--", "--"));
        put("Balancelot", new HLTBGame("Balancelot", "72481", "game?id=72481", "/games/72481_Balancelot.jpg", "--", "--", "--"));
        put("Word Wheel by POWGI", new HLTBGame("Word Wheel by POWGI", "68231", "game?id=68231", "/games/68231_Word_Wheel_by_POWGI.jpg", "--", "--", "3½ Hours"));
        put("Word Maze by POWGI", new HLTBGame("Word Maze by POWGI", "75311", "game?id=75311", "/games/75311_Word_Maze_by_POWGI.jpg", "--", "--", "1 Hours"));
        put("Evil Inside", new HLTBGame("Evil Inside", "90112", "game?id=90112", "/games/90112_Evil_Inside.jpg", "35 Mins", "--", "1 Hours"));
        put("Sakura Succubus 3", new HLTBGame("Sakura Succubus 3", "84665", "game?id=84665", "/games/84665_Sakura_Succubus_3.jpg", "2 Hours", "--", "5 Hours"));
        // The record name ends with a space after "4" that the key lacks. As a result, "Sakura
        // Succubus 4 ".equals("Sakura Succubus 4") is false, and comparing a record's name with
        // its key needs trimming first.
        put("Sakura Succubus 4", new HLTBGame("Sakura Succubus 4 ", "89239", "game?id=89239", "/games/89239_Sakura_Succubus_4.jpg", "50 Mins", "--", "5 Hours"));
        put("Dating Life: Miley X Emily", new HLTBGame("Dating Life: Miley X Emily", "69734", "game?id=69734", "/games/69734_Dating_Life_Miley_X_Emily.jpg", "--", "--", "2 Hours"));
        put("Sakura Swim Club", new HLTBGame("Sakura Swim Club", "30420", "game?id=30420", "/games/Sakura_Swim_Club_header.jpg", "2½ Hours", "3½ Hours", "3 Hours"));
        put("Sakura Succubus 2", new HLTBGame("Sakura Succubus 2", "81063", "game?id=81063", "/games/81063_Sakura_Succubus_2.jpg", "2 Hours", "--", "5 Hours"));
        put("Sakura Succubus", new HLTBGame("Sakura Succubus", "77329", "game?id=77329", "/games/77329_Sakura_Succubus.jpg", "--", "--", "2½ Hours"));
        // The key and the name differ only in case, "vs." against "Vs.", which is enough for a
        // lookup by the name to miss.
        put("Hentai vs. Evil", new HLTBGame("Hentai Vs. Evil", "93344", "game?id=93344", "/games/93344_Hentai_Vs_Evil.jpg", "25 Mins", "--", "--"));
        put("Steamroll", new HLTBGame("Steamroll", "42652", "game?id=42652", "/games/42652_Steamroll.jpg", "--", "--", "--"));
        put("Where the Bees Make Honey", new HLTBGame("Where the Bees Make Honey", "66977", "game?id=66977", "/games/66977_Where_the_Bees_Make_Honey.jpg", "53 Mins", "--", "1 Hours"));
        put("Perfect Angle", new HLTBGame("Perfect Angle", "36327", "game?id=36327", "/games/36327_PERFECT_ANGLE.jpg", "3½ Hours", "--", "4½ Hours"));
        put("Jet Set Knights", new HLTBGame("Jet Set Knights", "34363", "game?id=34363", "/games/34363_Jet_Set_Knights.jpg", "3½ Hours", "--", "--"));
        put("Maze", new HLTBGame("Maze", "25458", "game?id=25458", "/games/25458_Maze.jpg", "--", "--", "--"));
        put("A Little Lily Princess", new HLTBGame("A Little Lily Princess", "38384", "game?id=38384", "/games/38384_A_Little_Lily_Princess.jpg", "5 Hours", "10 Hours", "12½ Hours"));
        put("Highschool Romance", new HLTBGame("Highschool Romance", "32001", "game?id=32001", "/games/Highschool_Romance_header.jpg", "2 Hours", "2½ Hours", "3 Hours"));
        put("Sable&#039;s Grimoire", new HLTBGame("Sable's Grimoire", "58052", "game?id=58052", "/games/58052_Sables_Grimoire.jpg", "7 Hours", "--", "15 Hours"));
        // As with "Heal", the year appears only in the record name. The image file name here is
        // just "61950_Bullseye.jpg".
        put("Bullseye", new HLTBGame("Bullseye (2018)", "61950", "game?id=61950", "/games/61950_Bullseye.jpg", "--", "--", "15 Mins"));
        put("Survive! Mr. Cube", new HLTBGame("Survive! Mr. Cube", "63902", "game?id=63902", "/games/63902_Survive_Mr_Cube.jpg", "--", "--", "--"));
        put("Nekopara Vol. 3", new HLTBGame("Nekopara Vol. 3", "46096", "game?id=46096", "/games/46096_Nekopara_Vol_3.jpg", "4 Hours", "4½ Hours", "5½ Hours"));
        put("Skyland: Heart of the Mountain", new HLTBGame("Skyland: Heart of the Mountain", "73885", "game?id=73885", "/games/73885_Skyland_Heart_of_the_Mountain.jpg", "2 Hours", "2½ Hours", "2½ Hours"));
        put("Nekopara Vol. 2", new HLTBGame("Nekopara Vol. 2", "34806", "game?id=34806", "/games/34806_Nekopara_Vol_2.jpg", "4 Hours", "4½ Hours", "4½ Hours"));
        put("Persian Nights: Sands of Wonders", new HLTBGame("Persian Nights: Sands of Wonders", "52064", "game?id=52064", "/games/52064_Persian_Nights_Sands_of_Wonders.jpg", "3 Hours", "3 Hours", "3 Hours"));
        // The key leaves out the "The" that appears in both the record name and the image file
        // name.
        put("Persian Nights 2: Moonlight Veil", new HLTBGame("Persian Nights 2: The Moonlight Veil", "88184", "game?id=88184", "/games/88184_Persian_Nights_2_The_Moonlight_Veil.jpg", "2 Hours", "4 Hours", "4½ Hours"));
        put("Path of Sin: Greed", new HLTBGame("Path of Sin: Greed", "69724", "game?id=69724", "/games/69724_Path_of_Sin_Greed.jpg", "2½ Hours", "4½ Hours", "4½ Hours"));
        put("Family Mysteries: Poisonous Promises", new HLTBGame("Family Mysteries: Poisonous Promises", "83698", "game?id=83698", "/games/83698_Family_Mysteries_Poisonous_Promises.jpg", "3 Hours", "4½ Hours", "4½ Hours"));
        // The key and name differ in two ways: the key lacks "The", and it has an encoded
        // apostrophe where the name has none.
        put("Eventide 2: Sorcerer&#039;s Mirror", new HLTBGame("Eventide 2: The Sorcerers Mirror", "44815", "game?id=44815", "/games/44815_Eventide_2_The_Sorcerers_Mirror.jpg", "2½ Hours", "3 Hours", "3 Hours"));
        put("The Secret Order 8: Return to the Buried Kingdom", new HLTBGame("The Secret Order 8: Return to the Buried Kingdom", "77089", "game?id=77089", "/games/77089_The_Secret_Order_8_Return_to_the_Buried_Kingdom.jpg", "3½ Hours", "3 Hours", "3½ Hours"));
        put("Crimson Spires", new HLTBGame("Crimson Spires", "90850", "game?id=90850", "/games/90850_Crimson_Spires.jpg", "--", "16 Hours", "--"));
        put("C14 Dating", new HLTBGame("C14 Dating", "52698", "game?id=52698", "/games/52698_C14_Dating.jpg", "--", "17½ Hours", "21 Hours"));
        put("Renzo Racer", new HLTBGame("Renzo Racer", "70006", "game?id=70006", "/games/70006_Renzo_Racer.jpg", "51 Mins", "--", "1 Hours"));
        // The key reads ": Virtual -", while the record name and image file name both read " -
        // Virtual -".
        put("Laid-Back Camp: Virtual - Lake Motosu", new HLTBGame("Laid-Back Camp - Virtual - Lake Motosu", "91654", "game?id=91654", "/games/91654_Laid-Back_Camp_-_Virtual_-_Lake_Motosu.jpg", "--", "--", "--"));
        put("Maitetsu: Pure Station", new HLTBGame("Maitetsu: Pure Station", "74501", "game?id=74501", "/games/74501_Maitetsu_Pure_Station.jpg", "--", "--", "--"));
        // The image file name drops the colon inside "Re:After" and keeps the rest, giving
        // "ReAfter".
        put("Yumeutsutsu Re:After", new HLTBGame("Yumeutsutsu Re:After", "77622", "game?id=77622", "/games/77622_Yumeutsutsu_ReAfter.jpg", "--", "--", "6 Hours"));
        // "&amp;" in the key stands for "&" in the record's name, matching the encoded form of the
        // names it is looked up with.
        put("Catty &amp; Batty: The Spirit Guide", new HLTBGame("Catty & Batty: The Spirit Guide", "94091", "game?id=94091", "/games/94091_Catty_&_Batty_The_Spirit_Guide.jpg", "--", "--", "--"));
        // All three time slots can hold the same value, here "15 Mins" each.
        put("It&#039;s Spring Again", new HLTBGame("It's Spring Again", "34429", "game?id=34429", "/games/34429_Its_Spring_Again.jpg", "15 Mins", "15 Mins", "15 Mins"));
        // Several entity spaces and separators differ between key and name here. The key has
        // spaces around "&#039;n&#039;", and the name has "'n'" with no spaces.
        put("Donuts &#039;n&#039; Justice", new HLTBGame("Donuts'n'Justice", "44012", "game?id=44012", "/games/44012_DonutsnJustice.jpg", "17 Mins", "--", "1 Hours"));
        // The record name starts with a space that the key does not have.
        put("Believer!", new HLTBGame(" Believer!", "82694", "game?id=82694", "/games/82694_Believer.jpg", "4½ Hours", "--", "12½ Hours"));
        // Hour counts can have two digits before the "½". A parser must read every digit ahead of
        // the fraction sign: "30½ Hours" is 30.5 hours.
        put("The Labyrinth of Grisaia", new HLTBGame("The Labyrinth of Grisaia", "38295", "game?id=38295", "/games/38295_The_Labyrinth_of_Grisaia.jpg", "18 Hours", "25 Hours", "30½ Hours"));
        put("Ephemeral: Fantasy on Dark", new HLTBGame("Ephemeral: Fantasy on Dark", "95983", "game?id=95983", "/games/95983_Ephemeral_Fantasy_on_Dark.jpg", "--", "--", "--"));
        // The key and the name differ in case and in the space before "+". The image file name
        // keeps the lower case and drops the "+".
        put("Your Diary +", new HLTBGame("your diary+", "64373", "game?id=64373", "/games/64373_your_diary.jpg", "--", "--", "--"));
        put("Wurroom", new HLTBGame("Wurroom", "73024", "game?id=73024", "/games/73024_Wurroom.jpg", "15 Mins", "15 Mins", "15 Mins"));
        // Ids are not a fixed length: this one has four digits. They should be handled as strings,
        // not padded numbers. The image file has no id prefix, and the key's subtitle wording
        // differs from the name's.
        put("Starry Sky: Spring Stories", new HLTBGame("Starry Sky ~in Spring~", "9169", "game?id=9169", "/games/StarrySkyinSpring.jpg", "5 Hours", "12 Hours", "16 Hours"));
        put("Dal Segno", new HLTBGame("Dal Segno", "47141", "game?id=47141", "/games/47141_Dal_Segno.jpg", "9½ Hours", "--", "38 Hours"));
        // The key contains Java Unicode escapes, which the compiler turns into non-ASCII
        // characters. A lookup must pass those exact characters. The record name keeps only the
        // leading ASCII word, and the image file name starts with "230px-" instead of the id.
        put("Chaos;Head \u3089\u3076Chu\u2606Chu!", new HLTBGame("Chaos;Head", "1650", "game?id=1650", "/games/230px-Chaos_Head_game_cover.jpg", "23½ Hours", "24 Hours", "30 Hours"));
        // Here too the key wraps the title in escaped non-ASCII characters, while the record name
        // is a plain two-word form.
        put("CROSS\u2020CHANNEL \uff5eFor all people\uff5e", new HLTBGame("Cross Channel", "2044", "game?id=2044", "/games/CrossChannel.jpg", "--", "28 Hours", "31 Hours"));
        // The key is a short form, "NCIS Game", that appears nowhere else in the record. The name
        // and image file use the full title.
        put("NCIS Game", new HLTBGame("NCIS: The Video Game", "6464", "game?id=6464", "/games/NCISTheVideoGame.jpg", "5 Hours", "--", "6 Hours"));
        // The key and the image file name both start with "Kingmaker", while the record name
        // starts with "King's Heir". Here the key, not the name, matches the file name.
        put("Kingmaker: Rise to the Throne", new HLTBGame("King's Heir: Rise to the Throne", "67393", "game?id=67393", "/games/67393_Kingmaker_Rise_to_the_Throne.jpg", "2½ Hours", "3 Hours", "3 Hours"));
        // The key lacks the leading dot of ".detuned". The image file is a capitalised ".png" with
        // no id prefix, so file extensions must not be assumed to be ".jpg".
        put("detuned", new HLTBGame(".detuned", "12687", "game?id=12687", "/games/Detuned.png", "15 Mins", "26 Mins", "59 Mins"));
        put("IxSHE Tell", new HLTBGame("IxSHE Tell", "82755", "game?id=82755", "/games/82755_IxSHE_Tell.jpg", "8½ Hours", "14 Hours", "30 Hours"));
        // This is the last put. HashMap does not keep insertion order, so iterating over keySet,
        // values or entrySet visits the records in an order unrelated to the order of these calls.
        put("Disorder 6", new HLTBGame("Disorder 6", "76252", "game?id=76252", "/games/76252_Disorder_6.jpg", "--", "--", "1 Hours"));
    }
}
