/*
 * Loads a two-layer tile map from a binary data file and draws it as one scene actor through a
 * libGDX Batch. loadMap reads a header, a tileset table, a property grid and two grids of encoded
 * tile ids, and picks one tileset image per layer. initMapTile then caches that image's atlas
 * region and its tiles per row, so draw can cut each tile out of the shared texture. Tile ids at
 * or above 1000 carry rotation and horizontal flip in their thousands band, which getIndex and the
 * getTile helpers decode. Grids are flat arrays indexed row * mapSize[0] + column. Sizes and the
 * decoration flag are static, so the latest load sets them for every instance.
 */
package com.belreno.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.kbz.Actors.GameInterface;
import com.kbz.tools.GameDataInputStream;
import com.kbz.tools.Tools;

import java.io.DataInputStream;
import java.util.Vector;

public class GameMapTile extends GameInterface implements GameConstant {

  /* 构建图块重要属性  */
  public final  int LAYER_MAX     = 2 ;
  public final  int LAYER_0       = 0 ;        // 第一层为背景图块
  public final  int LAYER_1       = 1 ;        // 第二层为前景图块
  public short tileWidth = 60; //地图瓦片的宽度
  public short tileHight = 60; //地图瓦片的高度
  protected boolean isDrawTile0 ;              // 绘制底层背景图块
  protected boolean isDrawTile1 ;              // 绘制中层前景图块
  public int mapSize[] = new int[2];           // mapSize[0] 代表地图宽度有多少个图块
                                               // mapSize[1] 代表地图高度有多少个图块

  public short[][]                     Obj;
  /**
   * Encoded tile ids per layer, stored row by row; -1 marks an empty cell.
   */
  public short[][]                     mapData;
  public byte[][] mapData_rota;
  /**
   * Decoration flag from the first short of the last loaded file; 1 means a decoration block
   * follows the tile grids.
   */
  public static short isObj = 0;

  public int[] mapGroupIndex;
  byte[][]                     mapTest;
  short[][]                    mapThings;
  public ActorMapTiled[][] mapTiled;
  /**
   * Property id per cell, shifted so the property tileset's first id becomes 0, or -1 where the
   * file holds zero or less.
   */
  public short[] propData;

  int                              mapLayer;

  /**  地图的宽、高 */
  public static int mapWidth, mapHight, mapHeight;
  public static final int StartX = 0; // 游戏的起始X坐标
  public static final int StartY = 0; // 游戏的起始Y坐标
  public static final int WidthNum = 15; // 作为窗口，水平方向上出现块数
  public static final int HeightNum = 12; // 作为窗口，垂直方向上出现块数
  public static int width, height, tilewidth, tileheight;

  /**
   * First global id of the tileset chosen for layer 0 and layer 1; subtracting it gives the tile's
   * position within that tileset image.
   */
  int                              firstId,
      firstId_2;
  public int                         imgIndex_layer0,
      imgIndex_layer1;
  /**
   * Tiles per row in each layer's atlas region, used to split a tileset position into a column and
   * a row.
   */
  int                              line_imgLayer0,
      line_imgLayer1;
  String                     mapName;
  private TextureAtlas.AtlasRegion atlasRegion_layer0,
      atlasRegion_layer1 ;
  /**
   * Top-left texel of each layer's region inside the atlas texture, added to every source
   * rectangle because drawing uses the whole texture.
   */
  private int region0X,region0Y;
  private int region1X,region1Y;

  /**
   * loadMap must run first because it sets tileWidth and the image indices used below. Example: a
   * 600-pixel-wide region with 60-pixel tiles gives 10 tiles per row.
   */
  public void initMapTile(int mapIndex) {
    loadMap(mapIndex, true);
    line_imgLayer0 = Tools.getImage(imgIndex_layer0).getRegionWidth() / tileWidth;
    line_imgLayer1 = Tools.getImage(imgIndex_layer1).getRegionWidth() / tileWidth;
    atlasRegion_layer0 = Tools.getImage(imgIndex_layer0);
    atlasRegion_layer1 = Tools.getImage(imgIndex_layer1);

    region0X = atlasRegion_layer0.getRegionX() ;
    region0Y = atlasRegion_layer0.getRegionY() ;

    region1X = atlasRegion_layer1.getRegionX() ;
    region1Y = atlasRegion_layer1.getRegionY() ;


  }

  protected void addDrawTile0() {
    isDrawTile0 = true ;
  }
  protected void addDrawTile1() {
    isDrawTile1 = true ;
  }
  /**
   * Reads in file order: header, tileset table, property grid, layer 0, layer 1, then the optional
   * decoration block. An exception is printed and ends reading, leaving the fields already
   * assigned in place.
   */
  public void loadMap(int mapIndex,boolean ishaveZhuangshi) {
    try {
      Obj = null;
      mapData = null;
      String imageStr[][], mapName;

      mapName = "dataMap/" + DATAMAP_NAME[mapIndex];
      System.out.println("name:" + mapName);
      DataInputStream fr = new DataInputStream(
          GameDataInputStream.loadFile(mapName));
      isObj = fr.readShort();
      System.out.println("isObj:" + isObj);

      // Height is read before width; both are tile counts here and become pixels a few lines
      // below.
      mapHight = fr.readShort();

      mapWidth = fr.readShort();

      tileHight = fr.readByte() ; // 图块高度
      tileWidth = fr.readByte() ; // 图块宽度
      mapSize[0] = mapWidth ;
      mapSize[1] = mapHight ;
      // Example: 20 by 15 tiles of 60 pixels give mapWidth 1200 and mapHight 900.
      mapHight *= tileHight ;
      mapWidth *= tileWidth ;

      // Each tileset entry is four length-prefixed UTF-8 strings; column 0 holds the first global
      // id as decimal text and column 1 the image name.
      imageStr = new String[fr.readShort()][4];
      byte temp[];
      for (int i = 0; i < imageStr.length; i++) {
        temp = new byte[fr.readShort()];
        fr.read(temp);
        imageStr[i][0] = new String(temp, ("utf-8"));

        temp = new byte[fr.readShort()];
        fr.read(temp);
        imageStr[i][1] = new String(temp, ("utf-8"));

        temp = new byte[fr.readShort()];
        fr.read(temp);
        imageStr[i][2] = new String(temp, ("utf-8"));

        temp = new byte[fr.readShort()];
        fr.read(temp);
        imageStr[i][3] = new String(temp, ("utf-8"));
      }

      mapTiled = new ActorMapTiled[2][mapSize[0] * mapSize[1]];
      mapData = new short[2][mapSize[0] * mapSize[1]];
      propData = new short[mapSize[0] * mapSize[1]];
      // 0 when no tileset name contains the marker, so the property ids are then kept unshifted.
      int propfirst = getPropFirstId(imageStr);
      for (int i = 0; i < propData.length; i++) {
        propData[i] = fr.readShort();
        if (propData[i] <= 0) {
          propData[i] = -1;
        }else{
          // Example: with a property first id of 200, a stored 203 becomes 3.
          propData[i] = (short) (propData[i] - propfirst);
        }
      }

      for (int i = 0; i < mapData[0].length; i++) {
        mapData[0][i] = fr.readShort();
        if (mapData[0][i] <= 0) {
          mapData[0][i] = -1;
        }



        // Only plain ids below 1000 choose the tileset; rotated or flipped ids are skipped. The
        // last matching cell of the layer decides firstId and the image for the whole layer.
        if (mapData[0][i] >= 0 && mapData[0][i] < 1000) {

          for (int j = 0; j < imageStr.length; j++) {
            // The last entry has no upper bound, so any id at or above its first id falls into it.
            if (j == (imageStr.length - 1)) {
              if (mapData[0][i] >= Integer.parseInt(imageStr[j][0])) {
                firstId = Integer.parseInt(imageStr[j][0]);
                imgIndex_layer0 = imageIndex(imageStr[j][1]);// 获取第一层背景图片的序号
              }
            } else {
              // Example: with first ids 1 and 101, id 57 selects the first entry and id 130 the
              // second.
              if (mapData[0][i] >= Integer.parseInt(imageStr[j][0])
                  && mapData[0][i] < Integer.parseInt(imageStr[j + 1][0])) {
                firstId = Integer.parseInt(imageStr[j][0]);
                imgIndex_layer0 = imageIndex(imageStr[j][1]);// 获取第一层背景图片的序号
              }
            }
          }
        }
      }
      // Same selection as layer 0, written to firstId_2 and imgIndex_layer1.
      for (int i = 0; i < mapData[1].length; i++) {
        mapData[1][i] = fr.readShort();
        if (mapData[1][i] <= 0) {
          mapData[1][i] = -1;
        }


        if (mapData[1][i] >= 0 && mapData[1][i] < 1000) {
          for (int j = 0; j < imageStr.length; j++) {
            if (j == (imageStr.length - 1)) {
              if (mapData[1][i] >= Integer.parseInt(imageStr[j][0])) {
                firstId_2 = Integer.parseInt(imageStr[j][0]);
                imgIndex_layer1 = imageIndex(imageStr[j][1]);// 获取第二层图片的序号
              }
            } else {

              if (mapData[1][i] >= Integer.parseInt(imageStr[j][0])
                  && mapData[1][i] < Integer.parseInt(imageStr[j + 1][0])) {
                firstId_2 = Integer.parseInt(imageStr[j][0]);
                imgIndex_layer1 = imageIndex(imageStr[j][1]);// 获取第二层图片的序号
              }
            }
          }
        }
      }


      if (isObj == 1) //如果有装饰物
      {

        // Decoration header with its own counts and tile sizes; it overwrites the static mapWidth
        // and mapHeight.
        width = fr.readShort();
        height = fr.readShort();
        tilewidth = fr.readShort();
        tileheight = fr.readShort();
        mapHeight = width * tilewidth;
        mapWidth = height * tileheight;
        short[][] things = new short[fr.readShort()][4];

        for (int m = 0; m < things.length; m++)

        {
          // A record that throws is printed and the loop moves on to the next one.
          try {

            things[m][0] = fr.readShort();

            things[m][1] = fr.readShort();
            things[m][2] = fr.readShort();
            things[m][3] = fr.readShort();

            // The fourth short is a numeric image type, turned into an index in imageNameStr
            // through an "s" prefix.
            things[m][3] = ImageIndex(things[m][3]);

          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        Obj = things;


        Tools.getImage(imgIndex_layer0);
        Tools.getImage(imgIndex_layer1);
      }

    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("load map error");
    }
  }

  public short[][] getObj() {
    return Obj;
  }

  /**
   * Compares against each name with its last four characters removed, so names need at least four
   * characters; returns the first match, or -1.
   */
  public static short imageIndex(String imageName) {
    short temp = -1;
    for (short i = 0; i < imageNameStr.length; i++) {
      if (imageNameStr[i].substring(0, imageNameStr[i].length() -
                                    4).equals(imageName)) {
        temp = (i);
        break; /////获取背景图片第一个所对应的号
      }
    }
    return temp;
  }


  /**
   * Example: type 7 matches a name that reads "s7" once its four-character ending is removed; -1
   * if none does.
   */
  public static short ImageIndex(short type) {
    short temp = -1;
    String s = "s" + type;
    for (short i = 0; i < imageNameStr.length; i++) {
      if (imageNameStr[i].substring(0, imageNameStr[i].length() - 4).equals
          (s)) {
        temp = (i);
        break; //////////返回转换后的图片下标
      }
    }
    return temp;
  }

  /**
   * Every entry is scanned, so the last name containing the marker wins; 0 when none does.
   */
  int getPropFirstId(String[][] imageInfo) {
    int firstId = 0;
    for (int i = 0; i < imageInfo.length; i++) {
      if (imageInfo[i][1].indexOf("shuxingkuai") != -1) {
        firstId = Integer.parseInt(imageInfo[i][0]);
      }
    }
    return firstId;
  }

  /**
   * Only mapData's length is used; ids come from layer 0 via getIndex with rotation stripped. The
   * last nonzero id (an empty cell counts, being -1) is compared with each first id, and the last
   * entry not above it gives firstId; imgIndex is where that entry's exact name sits in
   * imageNameStr, or 0.
   */
  int[] getMapFirstId(String imageInfo[][], short mapData[]) {
    int firstId = 0, imgIndex = 0;
    int _mapData[] = new int[mapData.length]; // 储存mapArray中的索引
    int firstID[] = new int[imageInfo.length]; // imageInfo[][]中的第一项

    for (int i = 0; i < _mapData.length; i++) {
      _mapData[i] = (short) getIndex(0, i)[0];
    }

    for (int i = 0; i < firstID.length; i++) {
      firstID[i] = Integer.parseInt(imageInfo[i][0]);
    }
    int index = 0;
    for (int i = 0; i < _mapData.length; i++) {
      if (_mapData[i] != 0) {
        index = _mapData[i];
      }
    }
    for (int i = 0; i < firstID.length; i++) {
      if (index >= (firstID[i])) {
        firstId = Integer.parseInt(imageInfo[i][0]);
        for (int j = 0; j < imageNameStr.length; j++) {
          if (imageInfo[i][1].equals(imageNameStr[j])) {
            imgIndex = j;
          }
        }
      }
    }
    return new int[] {
        firstId, imgIndex};
  }

  /**
   * Linear search of mapGroupIndex; -1 when the value is absent.
   */
  int getMapIndex(int index) {
    int index2 = -1;
    for (int i = 0; i < mapGroupIndex.length; i++) {
      if (mapGroupIndex[i] == index) {
        index2 = i;
        break;
      }
    }
    return index2;
  }

  /**
   * Draws every non-empty cell of one layer as a rotated, possibly flipped piece of the layer's
   * texture, offset by the actor position.
   */
  private void setTile(int layer, Batch batch, float parentAlpha, int posX, int posY) {
    int line,regionX,regionY ;
    int temp = 0 ;
    TextureAtlas.AtlasRegion atlasRegion ;
    if(layer == LAYER_0) {
      line  = line_imgLayer0 ;
      atlasRegion = atlasRegion_layer0 ;
      regionX = region0X ;
      regionY = region0Y ;
    }
    else                 {
      line = line_imgLayer1 ;
      atlasRegion = atlasRegion_layer1 ;
      regionX = region1X ;
      regionY = region1Y ;
    }
    Texture texture = atlasRegion.getTexture();
    int len = mapData[layer].length ;
    for (int i = 0; i < len; i++) {
      // Example: with 20 columns and 60-pixel tiles, cell 45 is column 5, row 2, so x 300 and y
      // 120.
      int x = i % mapSize[0] * tileWidth + StartX ;
      int y = i / mapSize[0] * tileHight+ StartY ;

      if (mapData[layer][i] == -1) {                               // 空图块不绘制
        continue ;
      }

      int[] mapIndex = getIndex(layer, i);
      if (layer == 0) {
        // Position within this layer's tileset image, assuming the cell uses the tileset chosen in
        // loadMap.
        temp = mapIndex[0] - firstId;
      }
      else {
        temp = mapIndex[0] - firstId_2;
      }

      // Each quarter turn is -90 degrees, added to the actor's own rotation.
      int rota = mapIndex[1] * -90 ;
      boolean trans = mapIndex[2] == 1 ? true : false ;
      // Actor tint, with alpha scaled by the parent alpha so fades pass down.
      Color color = getColor() ;  // 获取当前颜色
      batch.setColor(color.r,color.g,color.b,color.a*parentAlpha);
      // Origin at half a tile makes rotation and scale pivot on the tile centre. Source example: 8
      // tiles per row and position 10 give column 2, row 1, so 120 and 60 past the region origin
      // with 60-pixel tiles. The final true flips every tile vertically; trans adds a horizontal
      // flip.
      batch.draw(texture,
          x + getX(),y + getY() ,
          tileWidth/2 ,tileHight/2,
          tileWidth,tileHight,
          getScaleX() , getScaleY(),
          rota + getRotation(),
          temp % line * tileWidth + regionX, temp / line* tileHight + regionY,
          tileWidth, tileHight,
          trans,true) ;
    }
  }

  /**
   * Layer 0 is drawn before layer 1 so foreground covers background; each layer draws only after
   * its addDrawTile call.
   */
  @Override
  public void draw(Batch batch, float parentAlpha) {
    if(isDrawTile0) setTile(0,batch, parentAlpha, 0, 0);
    if(isDrawTile1) setTile(1,batch, parentAlpha, 0, 0);
  }

  /**
   * 0 means no thing and gives -1; otherwise the first mapThings row with that id supplies an
   * image number, looked up as "s" plus the number.
   */
  int getThingImageIndex(int thingId) {
    int index = -1;
    if (thingId != 0) {
      for (int j = 0; j < mapThings.length; j++) {
        if (mapThings[j][0] == thingId) {
          index = mapThings[j][1];
          index = getImageName(index);
          break;
        }
      }
    }
    return index;
  }

  /**
   * Needs an exact name match, unlike ImageIndex which drops the last four characters; -1 when
   * nothing matches.
   */
  int getImageName(int mapIndex) {

    String s = "s" + mapIndex;
    int index = -1;
    for (int i = 0; i < imageNameStr.length; i++) {
      if (s.equals(imageNameStr[i])) {
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Turns a pixel position into a flattened cell index; only that index is range-checked, not the
   * column and row on their own.
   */
  public int getMapIndex(float x, float y) {
    int tx = (int) ( (x -StartX) / tileWidth);
    int ty = (int) ( (y -StartY) / tileHight);

    int n = mapSize[0] * ty + tx;
    if (n < 0 || n >= mapSize[0] * mapSize[1]) {
      n = -1;
    }
    return n;
  }

  /**
   * Returns the raw encoded id, still carrying rotation and flip, or -1 outside the grid or for an
   * empty cell.
   */
  public short inMapData(int layer, int x, int y) {
    int tx = x / tileWidth;
    int ty = y / tileHight;

    short s = -1;
    if (tx >= 0 && tx < mapSize[0] && ty >= 0 && ty < mapSize[1]) {
      int n = mapSize[0] * ty + tx;
      s = mapData[layer][n];
    }

    return s;
  }

  /**
   * Column and row are each bounds-checked; -1 outside. Example: (130, 70) with 60-pixel tiles and
   * 20 columns is column 2, row 1, index 22.
   */
  public int getMapPos(int x, int y) {
    int tx = x / tileWidth;
    int ty = y / tileHight;

    if (tx >= 0 && tx < mapSize[0] && ty >= 0 && ty < mapSize[1]) {
      return mapSize[0] * ty + tx;
    }
    return -1;
  }

  /**
   * 功 能：将byte转换成0~255范围内的int
   */
  static int bToi(byte b) {
    // Example: -1 becomes 255, 127 stays 127.
    int temp = b;
    if (b < 0) {
      temp += 256;
    }
    return temp;
  }

  /**
   * Returns t when absent from the list and -1 when present; elements must be Integer. Example:
   * list 3, 5 with t 5 gives -1.
   */
  static int isHave(Vector list, int t) {
    int temp;
    for (int j = 0; j < list.size(); j++) {
      temp = (Integer) list.elementAt(j);
      if (temp == t) {
        t = -1;
        break;
      }
    }
    return t;
  }


  /**
   * 功 能：根据地图数据得到该块在图片的索引 参数说明：index为地图块的索引
   *
   * 返回该块在图片的索引、旋转次数和是否翻转
   */
  int[] getIndex(int layer, int index) {

    int rota; //旋转次数
    boolean isH = false;
    int flag = 1;
    int[] result = new int[3];
    // Thousands bands: 1000 three turns flipped, 2000 two turns, 3000 three turns, 4000 flip only,
    // 5000 one turn, 6000 two turns flipped, 7000 one turn flipped. Example: 5012 gives id 12, one
    // turn, no flip, drawn at -90 degrees.
    int mapindex = mapData[layer][index];
    if (mapindex >= 7000) {
      rota = 1;
      isH = true;
      mapindex -= 7000;
    }
    else if (mapindex >= 6000) {
      rota = 2;
      isH = true;
      mapindex -= 6000;
    }
    else if (mapindex >= 5000) {
      rota = 1;
      mapindex -= 5000;
    }
    else if (mapindex >= 4000) {
      rota = 0;
      isH = true;
      mapindex -= 4000;
    }
    else if (mapindex >= 3000) {
      rota = 3;
      mapindex -= 3000;
    }
    else if (mapindex >= 2000) {
      rota = 2;
      mapindex -= 2000;
    }
    else if (mapindex >= 1000) {
      rota = 3;
      isH = true;
      mapindex -= 1000;
    }
    else {
      // Plain ids below 1000, including -1, pass through unchanged.
      rota = 0;
      isH = false;
    }

    result[0] = mapindex;
    result[1] = rota;
    result[2] = isH == true ? flag : 0;
    return result;

  }


  /**
   * Same bands as getIndex, returning only the id.
   */
  int getTileIndex(int layer, int index) {
    int mapindex = mapData[layer][index];

    if (mapindex >= 7000) {
      mapindex -= 7000;
    }
    else if (mapindex >= 6000) {
      mapindex -= 6000;
    }
    else if (mapindex >= 5000) {
      mapindex -= 5000;
    }
    else if (mapindex >= 4000) {
      mapindex -= 4000;
    }
    else if (mapindex >= 3000) {
      mapindex -= 3000;
    }
    else if (mapindex >= 2000) {
      mapindex -= 2000;
    }
    else if (mapindex >= 1000) {
      mapindex -= 1000;
    }
    return mapindex;
  }

  /**
   * Returns only the quarter-turn count from the getIndex bands.
   */
  int getTileRota(int layer, int index) {

    int rota; //旋转次数
    int mapindex = mapData[layer][index];
    if (mapindex >= 7000) {
      rota = 1;
      mapindex -= 7000;
    }
    else if (mapindex >= 6000) {
      rota = 2;
      mapindex -= 6000;
    }
    else if (mapindex >= 5000) {
      rota = 1;
      mapindex -= 5000;
    }
    else if (mapindex >= 4000) {
      rota = 0;
      mapindex -= 4000;
    }
    else if (mapindex >= 3000) {
      rota = 3;
      mapindex -= 3000;
    }
    else if (mapindex >= 2000) {
      rota = 2;
      mapindex -= 2000;
    }
    else if (mapindex >= 1000) {
      rota = 3;
      mapindex -= 1000;
    }
    else {
      rota = 0;
    }

    return rota;
  }


  /**
   * Returns 1 for the 1000, 4000, 6000 and 7000 bands and 0 otherwise.
   */
  int getTileFlip(int layer, int index) {
    int mapindex = mapData[layer][index];
    boolean isH = false;
    if (mapindex >= 7000) {
      isH = true;
      mapindex -= 7000;
    }
    else if (mapindex >= 6000) {
      isH = true;
      mapindex -= 6000;
    }
    else if (mapindex >= 5000) {
      mapindex -= 5000;
    }
    else if (mapindex >= 4000) {
      isH = true;
      mapindex -= 4000;
    }
    else if (mapindex >= 3000) {
      mapindex -= 3000;
    }
    else if (mapindex >= 2000) {
      mapindex -= 2000;
    }
    else if (mapindex >= 1000) {
      isH = true;
      mapindex -= 1000;
    }
    else {
      isH = false;
    }

    return isH == true ? 1 : 0;
  }

}
